/*
 * On click, checks with AiClick whether the voice feature may be used; if so it speaks the item's
 * text with the list's soundName through SpeakCallback, otherwise it shows a dialog with
 * AiAgentSdk.canUseTip.
 */
package app.chat.listener

import android.view.View
import com.elvizo.aiznyyth.widget.ChatListView
import com.galrozo.aiagent.AiAgentSdk
import com.elvizo.aiznyyth.bean.ChatItem
import com.galrozo.aiagent.utils.AiClick
import com.galrozo.aiagent.utils.SpeakTextHelper
import com.galrozo.aiagent.utils.showNoUseDialog

class SpeakClickListener(
    private val adapter: ChatListView.ChatAdapter,
    private val item: ChatItem,
    private val listView: ChatListView
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (AiClick.canUse(adapter.context, AiClick.aiTypeVoice)) {
            // A null str is spoken as an empty string.
            SpeakTextHelper.speak(item.str ?: "", listView.soundName, SpeakCallback(adapter))
        } else {
            showNoUseDialog(AiAgentSdk.canUseTip, adapter.context, EmptyUnitLambda)
        }
    }
}
