// Stand-in for the sign-in SDK com.svkj.lib_trackz (not available): the result listener of TrackManager.
package com.svkj.lib_trackz.callback;

public interface OnTrackListener<T> {

    void onSuccess(T t);

    void onFailure(String msg);
}
