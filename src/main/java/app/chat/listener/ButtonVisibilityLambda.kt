/*
 * Finalizes a chat item's display: it shows or hides up to five action buttons according to
 * item.showBtn, clears both animation flags, sets canSend on the list to true and, 200 ms later,
 * posts ScrollToEndTask.
 */
package app.chat.listener

import android.view.View
import com.elvizo.aiznyyth.widget.ChatListView
import com.elvizo.aiznyyth.bean.ChatItem

class ButtonVisibilityLambda(
    private val item: ChatItem,
    private val firstButton: View?,
    private val secondButton: View?,
    private val thirdButton: View?,
    private val fourthButton: View?,
    private val fifthButton: View?,
    private val listView: ChatListView,
    private val adapter: ChatListView.ChatAdapter
) : () -> Unit {
    override fun invoke() {
        val shouldShow = item.showBtn

        firstButton?.visibility = if (shouldShow) View.VISIBLE else View.GONE
        secondButton?.visibility = if (shouldShow) View.VISIBLE else View.GONE
        thirdButton?.visibility = if (shouldShow) View.VISIBLE else View.GONE
        fourthButton?.visibility = if (shouldShow) View.VISIBLE else View.GONE
        fifthButton?.visibility = if (shouldShow) View.VISIBLE else View.GONE

        // str is overwritten only when curShowText is non-null, so a null curShowText keeps the
        // existing str.
        item.str = item.curShowText?.toString() ?: item.str
        item.showAnim = false
        item.needShowAnim = false
        listView.canSend = true

        listView.postDelayed(ScrollToEndTask(listView, adapter), 200)
    }
}
