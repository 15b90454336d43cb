/*
 * Requests a reward ad when invoked, passing the result through RewardAdListener and
 * RewardAdResultAction on to the callback.
 */
package app.dialog2

import android.app.Activity
import com.hhjz.adlib.HHADSDK

class RewardAdLoader(
    private val activity: Activity,
    private val index: Int,
    private val desc: String,
    private val callback: () -> Unit
): Function0<Unit> {
    override fun invoke() {
        val adHelper = AdThrottle.getInstance()
        // The placement key is "sp" followed by the index, so index 3 requests "sp3".
        HHADSDK.loadReward(activity,"sp$index",desc,RewardAdListener(adHelper,RewardAdResultAction(activity,callback)))
    }
}
