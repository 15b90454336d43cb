/*
 * Forwards a click to adapter.reAnswer with the bound chat item; nothing happens while reAnswer is
 * null.
 */
package app.chat.listener

import android.view.View
import com.elvizo.aiznyyth.widget.ChatListView
import com.elvizo.aiznyyth.bean.ChatItem

class ItemClickListener(
    private val adapter: ChatListView.ChatAdapter,
    private val item: ChatItem
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.reAnswer?.invoke(item)
    }
}
