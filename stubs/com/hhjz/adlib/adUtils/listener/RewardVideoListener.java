// Stand-in for the ad SDK com.hhjz.adlib (not available): listener of a reward video ad.
package com.hhjz.adlib.adUtils.listener;

public interface RewardVideoListener {
    void onReward();
}
