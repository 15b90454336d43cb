package app.dialog2

import com.hhjz.adlib.adUtils.listener.RewardVideoListener

/**
 * A finished reward video counts for the throttle, then onReward runs.
 */
class RewardAdListener(private val adHelper: AdThrottle, private val onReward: () -> Unit) : RewardVideoListener {
    override fun onReward() {
        adHelper.lastLoadTime = System.currentTimeMillis()
        onReward.invoke()
    }
}
