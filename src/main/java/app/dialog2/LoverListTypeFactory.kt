package app.dialog2

import com.elvizo.aiznyyth.bean.LoverItem
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Gives the role store's list type, so Gson rebuilds LoverItem objects from the saved JSON.
 */
object LoverListTypeFactory : () -> Type {
    override fun invoke(): Type {
        return object : TypeToken<MutableList<LoverItem>>() {}.type
    }
}
