/*
 * Stores received text in item.curShowText, which ButtonVisibilityLambda later copies into str,
 * and scrolls to the end while autoScroll is null.
 */
package app.chat.listener

import com.elvizo.aiznyyth.widget.ChatListView
import com.elvizo.aiznyyth.bean.ChatItem

class ShowTextLambda(
    private val item: ChatItem,
    private val listView: ChatListView
) : (CharSequence) -> Unit {
    override fun invoke(text: CharSequence) {
        item.curShowText = text
        if (listView.autoScroll == null) {
            listView.smoothScrollToEnd()
        }
    }
}
