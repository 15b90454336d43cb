/*
 * Exercises the preference-backed stores: ListStore's JSON persistence and listener calls,
 * ChatHistoryStore's upsert by role, and CachingAiCallback, which forwards results and caches only
 * successes in StringCacheHolder.
 */
package app.dialog2

import com.elvizo.aiznyyth.bean.ChatHistoryItem
import com.elvizo.aiznyyth.bean.ChatItem
import com.elvizo.aiznyyth.bean.LoverItem
import com.galrozo.ailibrary.BaiduAiCallback
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.AppRule

@RunWith(RobolectricTestRunner::class)
class StoresTest {
    @get:Rule val app = AppRule()
    private val ctx get() = RuntimeEnvironment.getApplication()

    /**
     * Each call builds a new store over key k and loads it from prefs, so a second call shows what
     * the first store saved.
     */
    private fun strings() = ListStore<String>("k").apply {
        loadFromPrefs(ctx) { object : TypeToken<MutableList<String>>() {}.type }
    }

    @Test fun listStoreKeepsJsonAndTellsListeners() {
        val store = strings()
        var changes = 0
        store.changeListeners += { changes++ }
        store.addItems(0, arrayOf("a", "b"), true)
        // Updating a moves it to the end: [a, b] becomes [b, a].
        store.updateItems(arrayOf("a"))
        assertEquals(listOf("b", "a"), store.data)
        store.removeItems(arrayOf("b"), false)
        // Three edits but two changes counted: add and update notified, while removeItems with
        // false did not.
        assertEquals(2, changes)
        // A freshly loaded store reads [a], so the removal was still persisted.
        assertEquals(listOf("a"), strings().data)
    }

    @Test fun chatHistoryUpsertsByRole() {
        SharedCacheHolder.cache.clear()
        val store = ChatHistoryStore.getHistoryStore()
        // getHistoryStore returns the same instance on each call.
        assertSame(store, ChatHistoryStore.getHistoryStore())
        var updates = 0
        store.itemListeners += { updates++ }
        ChatHistoryStore.upsertHistory(ChatHistoryItem(LoverItem("A", "x"), listOf(ChatItem("1"))))
        ChatHistoryStore.upsertHistory(ChatHistoryItem(LoverItem("B", "y")))
        ChatHistoryStore.upsertHistory(ChatHistoryItem(LoverItem("A", "x"), listOf(ChatItem("2"))))
        // Upserting A again replaced its entry and placed it after B; only that replacement
        // reached itemListeners, so updates is 1.
        assertEquals(listOf("B", "A"), store.data.map { it.chatPer.name })
        // The replacement carries A's new chat list, not a merge of both.
        assertEquals("2", store.data[1].chatList!![0].str)
        assertEquals(1, updates)
    }

    @Test fun aiResultCachedOnlyOnSuccess() {
        val got = mutableListOf<String>()
        val cb = CachingAiCallback(object : BaiduAiCallback {
            override fun onSuccess(result: String) { got += result }
            override fun onError(error: String) { got += error }
        }, "voice-1")
        cb.onError("e")
        // The error is forwarded but nothing is cached under voice-1.
        assertNull(StringCacheHolder.cache["voice-1"])
        cb.onSuccess("r")
        assertEquals("r", StringCacheHolder.cache["voice-1"])
        assertEquals(listOf("e", "r"), got)
    }
}
