/*
 * Keeps one persisted chat-history list per device. getHistoryStore builds a ListStore keyed by
 * historyList plus the device id, loads it from preferences once, and caches it in
 * SharedCacheHolder. upsertHistory then inserts an entry or updates the stored one.
 */
package app.dialog2

import com.elvizo.aiznyyth.MyApplication
import com.elvizo.aiznyyth.bean.ChatHistoryItem
import common.text.format.util.KeyUtils
import java.lang.reflect.Type

object ChatHistoryStore {
    // 管理历史记录更新的公共方法
    fun upsertHistory(newItem: ChatHistoryItem) {
        // The match is by chatPer.id, so this method adds at most one entry per chatPer id.
        val oldItem = getHistoryStore().data.find { it.chatPer.id == newItem.chatPer.id }
        if (oldItem == null) {
            // New histories go to the front, and change listeners run.
            getHistoryStore().addItems(0, arrayOf(newItem), true)
        } else {
            oldItem.chatList = newItem.chatList
            getHistoryStore().updateItems(arrayOf(oldItem))
        }
    }

    fun getHistoryStore(): ListStore<ChatHistoryItem> {
        val context = MyApplication.getInstance()
        val deviceId = DeviceIdHelper.getDeviceId(context)
        val key = KeyUtils.concat("historyList", deviceId)
        // The cast is unchecked. A non-ListStore value under this key gives null, and a fresh
        // store replaces it.
        var store = SharedCacheHolder.cache[key] as? ListStore<ChatHistoryItem>
        if (store == null) {
            store = ListStore<ChatHistoryItem>(key)
            val appContext = MyApplication.getInstance()
            store.loadFromPrefs(appContext, ChatHistoryTypeFactory)
            SharedCacheHolder.cache[key] = store
        }

        return store
    }

    /**
     * Gives Gson the generic list type, which a plain class reference cannot carry.
     */
    object ChatHistoryTypeFactory : () -> Type {
        override fun invoke(): Type {
            return ChatHistoryTypeToken().type
        }
    }
}
