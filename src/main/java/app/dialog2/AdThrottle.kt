/*
 * One app-wide instance, reached through getInstance, gates interstitial loads on lastLoadTime.
 */
package app.dialog2

import android.content.Context
import android.widget.FrameLayout
import com.hhjz.adlib.HHADSDK

/**
 * Shows interstitial and feed ads through the ad SDK; interstitials load at most once per 500 ms.
 */
class AdThrottle private constructor() {
    @JvmField
    var lastLoadTime = 0L

    fun showInterstitial(context: Context, index: Int, desc: String, cb: (() -> Unit)?) {
        val currentTimeMillis = System.currentTimeMillis()
        // A load at 1000 ms skips calls up to 1500 and lets 1501 through. AdLoadCallback and
        // RewardAdListener also reset lastLoadTime when an ad closes or rewards.
        if (currentTimeMillis - lastLoadTime > 500L) {
            lastLoadTime = currentTimeMillis
            HHADSDK.loadInner(context, "cp$index", desc, AdLoadCallback(this, cb))
        }
    }

    fun showFeedAd(context: Context, group: FrameLayout, index: Int, desc: String, cb: (() -> Unit)?) {
        // Feed ads skip the time check, but closing one still resets lastLoadTime.
        HHADSDK.loadFeed(context, group, "xxl$index", desc, AdLoadCallback(this, cb))
    }

    companion object {
        private val instance = AdThrottle()

        @JvmStatic
        fun getInstance(): AdThrottle = instance
    }
}
