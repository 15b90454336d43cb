/*
 * Runs when an activity launched from the home fragment returns: it shows an interstitial, then
 * reloads the database data.
 */
package g.x.a.f.home

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.dialog2.AdThrottle
import com.elvizo.aiznyyth.ui.home.HomeFragment

class HomeResultCallback(private val fragment: HomeFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // requireContext throws if the fragment is detached, so this check makes a result that
        // arrives after removal do nothing.
        if (fragment.isAdded) {
            AdThrottle.getInstance().showInterstitial(
                fragment.requireContext(), 7, "首页二级页面返回插屏", null
            )
            fragment.loadDatabaseData()
        }
    }
}
