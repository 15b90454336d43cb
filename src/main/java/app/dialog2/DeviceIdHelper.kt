package app.dialog2

import android.content.Context
import android.provider.Settings
import app.common.lib.core.utils.PrefsUtils
import java.util.UUID

/**
 * One stable id per device: ANDROID_ID, else a random id kept in the preferences.
 */
object DeviceIdHelper {
    @JvmStatic
    fun getDeviceId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) {
            return androidId
        }
        var id = PrefsUtils.getString(context, "device_id", null) as String?
        if (id == null) {
            id = UUID.randomUUID().toString()
            PrefsUtils.putString(context, "device_id", id)
        }
        return id
    }
}
