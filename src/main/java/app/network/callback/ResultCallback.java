package app.network.callback;

/**
 * 接口请求回调
 *
 * @property onSuccess 请求成功时被调用
 * @property onError 请求失败时被调用
 */
public interface ResultCallback {

    void onSuccess(Object data);

    /**
     * The parameter order is op, errorCode, errorMessage; both track adapters pass their error
     * text as errorCode.
     */
    void onError(String op,String errorCode, String errorMessage);
}
