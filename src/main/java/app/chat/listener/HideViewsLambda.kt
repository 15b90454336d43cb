package app.chat.listener

import android.view.View
import com.elvizo.aiznyyth.widget.ChatListView

class HideViewsLambda(
    private val firstView: View?,
    private val secondView: View,
    private val adapter: ChatListView.ChatAdapter
) : () -> Unit {
    /**
     * firstView may be null; secondView is always hidden before onAiChatChange(true) is sent.
     */
    override fun invoke() {
        firstView?.visibility = View.GONE
        secondView.visibility = View.GONE
        adapter.onAiChatChange?.invoke(true)
    }
}
