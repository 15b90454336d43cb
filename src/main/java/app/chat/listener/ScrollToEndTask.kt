/*
 * Scrolls the list to its end and reports onAiChatChange(false), but only while
 * listView.autoScroll is null.
 */
package app.chat.listener

import com.elvizo.aiznyyth.widget.ChatListView

class ScrollToEndTask(
    private val listView: ChatListView,
    private val adapter: ChatListView.ChatAdapter
) : Runnable {
    override fun run() {
        // 执行滚动逻辑
        if (listView.autoScroll == null) {
            listView.smoothScrollToEnd()
            adapter.onAiChatChange?.invoke(false)
        }
    }
}
