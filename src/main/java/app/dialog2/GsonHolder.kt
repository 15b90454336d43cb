/*
 * Exposes one shared Gson instance, built through AppUtils.lazyValue.
 */
package app.dialog2

import com.google.gson.Gson
import core.util.AppUtils

object GsonHolder {
    private val gsonLazy = AppUtils.lazyValue { Gson() }

    val gson: Gson
        get() = gsonLazy.value
}
