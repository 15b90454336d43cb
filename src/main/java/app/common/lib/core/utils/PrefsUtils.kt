package app.common.lib.core.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's preferences, one file; get answers in the type of its default.
 */
object PrefsUtils {
    private const val FILE = "app_prefs"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    @JvmStatic
    fun get(context: Context, key: String, default: Any): Any? {
        val sp = prefs(context)
        return when (default) {
            is Int -> sp.getInt(key, default)
            is Long -> sp.getLong(key, default)
            is Float -> sp.getFloat(key, default)
            is Boolean -> sp.getBoolean(key, default)
            else -> sp.getString(key, default.toString())
        }
    }

    @JvmStatic
    fun getString(context: Context, key: String, default: String?): Any? = prefs(context).getString(key, default)

    @JvmStatic
    fun putInt(context: Context, key: String, value: Int) {
        prefs(context).edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) {
        prefs(context).edit().putString(key, value).apply()
    }
}
