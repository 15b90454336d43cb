// Stand-in for the ad SDK com.hhjz.adlib (not available): listener of an interstitial or feed ad.
package com.hhjz.adlib.adUtils.listener;

public interface InnerAdListener {
    void onAdClose();
}
