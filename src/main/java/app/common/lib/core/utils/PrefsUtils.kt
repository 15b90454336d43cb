/*
 * Wraps one private SharedPreferences file, opened anew on each call through prefs. get chooses
 * the typed read from the default's runtime type: an Int default reads an Int, and any other
 * default reads a String with the default's text.
 */
package app.common.lib.core.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's preferences, one file; get answers an Int for an Int default, else a String.
 */
object PrefsUtils {
    private const val FILE = "app_prefs"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    @JvmStatic
    fun get(context: Context, key: String, default: Any): Any? {
        val sp = prefs(context)
        // SharedPreferences throws ClassCastException on a type mismatch, for example get with
        // default 0 on a key written by putString.
        return if (default is Int) sp.getInt(key, default) else sp.getString(key, default.toString())
    }

    @JvmStatic
    fun getString(context: Context, key: String, default: String?): Any? = prefs(context).getString(key, default)

    @JvmStatic
    fun putInt(context: Context, key: String, value: Int) {
        // apply writes to disk asynchronously; later reads in the process still see the new value.
        prefs(context).edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) {
        prefs(context).edit().putString(key, value).apply()
    }
}
