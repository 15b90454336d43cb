/*
 * Receives the crop screen's result for AddRoleActivity and shows the avatar stored at the
 * "croppedPath" extra.
 */
package app.role.chat

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.elvizo.aiznyyth.ui.role.AddRoleActivity

class CroppedPathResultCallback(
    private val activity: AddRoleActivity
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A non-OK result, missing data or an absent or empty path leads to no call, so showAvatar
        // runs only with a real path.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val croppedPath = result.data?.getStringExtra("croppedPath") ?: ""
            if (croppedPath.isNotEmpty()) {
                activity.showAvatar(croppedPath)
            }
        }
    }
}
