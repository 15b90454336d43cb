/*
 * Runs when a screen launched from the mine fragment returns. It reloads user info, then asks
 * AdThrottle for an interstitial, passing 13 and a label.
 */
package app.mine.click

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.dialog2.AdThrottle
import com.elvizo.aiznyyth.ui.mine.MineFragment

class MineResultCallback(private val fragment: MineFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // The fragment may be detached when the result arrives, and requireContext would then
        // throw, so both steps are skipped.
        if (fragment.isAdded) {
            fragment.refreshUserInfo()
            AdThrottle.getInstance().showInterstitial(fragment.requireContext(), 13, "我的二级页面返回插屏", null)
        }
    }
}
