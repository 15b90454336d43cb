package app.common.adapter;

/**
 * 多类型Item实体接口
 */
public interface MultiItemEntity {
    /**
     * 获取Item类型
     */
    int getItemType();
}
