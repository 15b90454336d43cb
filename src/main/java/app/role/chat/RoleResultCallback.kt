/*
 * Whenever a launched screen returns, whatever its result code, this shows an interstitial through
 * AdThrottle and reloads the role data, but only while the fragment is attached.
 */
package app.role.chat

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.dialog2.AdThrottle
import com.elvizo.aiznyyth.ui.role.RoleFragment

class RoleResultCallback(private val fragment: RoleFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Skipping a detached fragment also keeps requireContext from throwing.
        if (fragment.isAdded) {
            AdThrottle.getInstance().showInterstitial(fragment.requireContext(), 14, "角色库二级页面返回插屏", null)
            fragment.loadRoleData()
        }
    }
}
