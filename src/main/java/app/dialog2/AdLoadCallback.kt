package app.dialog2

import com.hhjz.adlib.adUtils.listener.InnerAdListener

/**
 * Once the ad is closed the throttle counts from then, and cb runs.
 */
class AdLoadCallback(private val throttle: AdThrottle, private val cb: (() -> Unit)?) : InnerAdListener {
    override fun onAdClose() {
        throttle.lastLoadTime = System.currentTimeMillis()
        cb?.invoke()
    }
}
