/*
 * Adapts OnTrackListener to ResultCallback, dropping any success result and passing null instead.
 */
package app.network;

import app.network.callback.ResultCallback;

import com.svkj.lib_trackz.callback.OnTrackListener;

/**
 * TrackZ Void回调适配器
 * 处理无返回数据的情况
 */
public class TrackVoidCallbackAdapter implements OnTrackListener {

    private final ResultCallback callback;

    public TrackVoidCallbackAdapter(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(String error) {
        if (callback != null) {
            // Error text goes in the errorCode slot, with an empty op and a null errorMessage.
            callback.onError("", error, null);
        }
    }

    @Override
    public void onSuccess(Object result) {
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
}
