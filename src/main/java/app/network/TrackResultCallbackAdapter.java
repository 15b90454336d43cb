/*
 * Adapts OnTrackListener results to a ResultCallback, forwarding a String result or an error text,
 * and ignores a null callback.
 */
package app.network;

import app.network.callback.ResultCallback;

import com.svkj.lib_trackz.callback.OnTrackListener;

/**
 * TrackZ回调适配器
 * 将TrackZ的OnTrackListener转换为ResultCallback
 * 专用于String类型数据
 */
public class TrackResultCallbackAdapter implements OnTrackListener {

    private final ResultCallback callback;

    public TrackResultCallbackAdapter(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(String error) {
        if (callback != null) {
            // Error text goes in the errorCode slot, while op and errorMessage are null.
            callback.onError(null, error, null);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The cast runs before the null check, so a non-String result throws even without a
        // callback.
        String data = (String) result;
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
