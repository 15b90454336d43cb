/*
 * Starts the voice-chat flow for the selected scene: it shows a microphone permission dialog and
 * passes it a VoiceChatPromptAction with that scene's title, sound and info, and empty text.
 */
package g.x.a.f.home

import android.view.View
import app.dialog2.PermissionDialogHelper
import app.dialog2.VoiceConfig
import com.elvizo.aiznyyth.ui.home.HomeFragment

class VoiceChatClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val selectedIndex = fragment.selectedIndex
        // getOrNull means an out-of-range selectedIndex, such as 5 when there are three items,
        // does nothing instead of throwing.
        val voiceItem = VoiceConfig.voiceItems.getOrNull(selectedIndex)
        if (voiceItem != null) {
            val title = voiceItem.title
            val sound = voiceItem.sound
            val info = voiceItem.info
            PermissionDialogHelper.showPermissionDialog(
                fragment.requireActivity(), "语音聊天需要授予麦克风权限", VoiceChatPromptAction(
                    fragment,
                    "",
                    title,
                    sound,
                    info
                )
            )
        }
    }
}
