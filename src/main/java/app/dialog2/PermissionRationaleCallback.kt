package app.dialog2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Agree action of the all-files-access rationale (Android 11 and later): opens this app's page of
 * the system setting.
 */
class PermissionRationaleCallback(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(
            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.packageName))
        )
    }
}
