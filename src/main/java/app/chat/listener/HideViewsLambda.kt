package app.chat.listener

import android.view.View
import com.elvizo.aiznyyth.widget.ChatListView

class HideViewsLambda(
    private val copyButton: View?,
    private val divider: View,
    private val adapter: ChatListView.ChatAdapter
) : () -> Unit {
    /**
     * copyButton may be null; divider is always hidden before onAiChatChange(true) is sent.
     */
    override fun invoke() {
        copyButton?.visibility = View.GONE
        divider.visibility = View.GONE
        adapter.onAiChatChange?.invoke(true)
    }
}
