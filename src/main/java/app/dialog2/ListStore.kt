/*
 * Holds an in-memory list that is saved to preferences as JSON under key. loadFromPrefs must run
 * first, because it stores the Context that later saves need. Each add, update or remove edits
 * data, then runs change listeners only when save is true, then writes the list in either case.
 */
package app.dialog2

import android.content.Context
import com.google.gson.Gson
import app.common.lib.core.utils.PrefsUtils
import core.util.AppUtils
import java.lang.ref.SoftReference
import java.lang.reflect.Type

// 通用的列表数据仓库，数据以 JSON 形式保存到本地
open class ListStore<T : Any>(val key: String) {
    var data = mutableListOf<T>()
    
    // 软引用持有 Context，保存数据时使用
    var contextRef: SoftReference<Context>? = null

    val changeListeners = mutableListOf<() -> Unit>()
    val itemListeners = mutableListOf<(T) -> Unit>()

    fun removeItems(items: Array<out T>, save: Boolean = true) {
        val first = items.firstOrNull()
        if (first is DataItem) {
            // The first item decides the path for the whole array: DataItems match by id, other
            // types by equals.
            data.removeIf(ItemIdMatchPredicate(items))
        } else {
            data.removeAll(AppUtils.toCollection(items))
        }
        runChangeListeners(save)
        saveToPrefs()
    }

    fun updateItems(items: Array<out T>, save: Boolean = true) {
        val first = items.firstOrNull()
        if (first is DataItem) {
            items.forEach { item ->
                val oldItem = data.find { (it as? DataItem)?.id == (item as? DataItem)?.id }
                oldItem?.let {
                    (it as? DataItem)?.setNew(item as DataItem)
                    itemListeners.forEach { listener -> listener(it) }
                }
            }
        } else {
            // Equal entries are removed and the items appended at the end, so updating a in [a, b]
            // yields [b, a].
            data.removeAll(AppUtils.toCollection(items))
            AppUtils.addAllTo(data, items)
        }
        runChangeListeners(save)
        saveToPrefs()
    }

    fun addItems(index: Int, items: Array<out T>, save: Boolean) {
        // A negative index appends. An index above data.size makes addAll throw.
        if (index >= 0) {
            data.addAll(index, AppUtils.toList(items))
        } else {
            AppUtils.addAllTo(data, items)
        }
        runChangeListeners(save)
        saveToPrefs()
    }

    // 使用 lambda 作为类型提供者
    fun loadFromPrefs(context: Context, typeProvider: () -> Type) {
        contextRef = SoftReference(context)
        val json = PrefsUtils.getString(context, key, "") as String
        // Empty stored JSON keeps the current list. Otherwise data becomes a new list, so
        // references to the old one no longer see changes.
        if (json.isNotEmpty()) {
            data = Gson().fromJson(json, typeProvider())
        }
    }
    
    fun runChangeListeners(save: Boolean) {
        if (save) {
            changeListeners.forEach { it() }
        }
    }

    fun saveToPrefs() {
        // Nothing is written if loadFromPrefs never ran or the Context was collected.
        contextRef?.get()?.let { context ->
            val jsonString = GsonHolder.gson.toJson(data)
            PrefsUtils.putString(context, key, jsonString)
        }
    }
}
