package app.shared.utils

import android.content.Context

/**
 * Teen-mode state, kept where MainActivity reads it: prefs JUZHEN_Account_DATA_YOUMENG, the daily
 * minutes as a number string under "booleanKey" (present while teen mode is on) and the password.
 */
object AppUtils {
    fun isTeenagerModeSet(context: Context): Boolean =
        !context.getSharedPreferences("JUZHEN_Account_DATA_YOUMENG", Context.MODE_PRIVATE)
            .getString("booleanKey", null).isNullOrEmpty()

    fun getTeenagerPassword(context: Context): String? =
        context.getSharedPreferences("JUZHEN_Account_DATA_YOUMENG", Context.MODE_PRIVATE)
            .getString("passwordKey", null)
}
