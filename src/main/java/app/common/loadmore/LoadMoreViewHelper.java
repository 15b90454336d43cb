/*
 * Toggles the loading, failed and ended load-more views of a list row holder, one view per method,
 * each found by its resource id.
 */
package app.common.loadmore;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galrozo.aiagent.R;

/**
 * 加载更多助手类
 */
public final class LoadMoreViewHelper {

    public int loadMoreState = 1;

    /**
     * 设置加载中视图可见性
     */
    public final void setLoadingVisible(BaseViewHolder holder, boolean visible) {
        // Passes the flag straight to the holder and leaves the other two views unchanged, so
        // callers set each view themselves.
        holder.setVisible(R.id.load_more_loading_view, visible);
    }

    /**
     * 设置加载失败视图可见性
     */
    public final void setLoadFailVisible(BaseViewHolder holder, boolean visible) {
        holder.setVisible(R.id.load_more_load_fail_view, visible);
    }

    /**
     * 设置加载完成视图可见性
     */
    public final void setLoadEndVisible(BaseViewHolder holder, boolean visible) {
        holder.setVisible(R.id.load_more_load_end_view, visible);
    }
}
