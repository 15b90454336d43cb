// Stand-in for the ad SDK com.hhjz.adlib (not available): the result of HHADSDK.flushUserInfo.
package com.hhjz.adlib.adUtils.interceptors;

public interface RequestResultListener {
    void success();

    void error(String msg);
}
