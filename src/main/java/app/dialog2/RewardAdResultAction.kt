package app.dialog2

import android.app.Activity

/**
 * Runs callback on the UI thread once the reward is earned.
 */
class RewardAdResultAction(private val activity: Activity, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread(callback)
    }
}
