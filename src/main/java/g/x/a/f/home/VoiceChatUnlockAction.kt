/*
 * Final step of the voice-chat flow: it opens AudioChatActivity with the scene's title, sound and
 * info, passing the fragment's activityLauncher.
 */
package g.x.a.f.home

import com.elvizo.aiznyyth.ui.chat.AudioChatActivity
import com.elvizo.aiznyyth.ui.home.HomeFragment

class VoiceChatUnlockAction(
    private val fragment: HomeFragment,
    private val text: String,
    private val title: String,
    private val sound: String,
    private val info: String
) : Function0<Unit> {
    override fun invoke() {
        val mContext = fragment.requireActivity()
        // isBlank is true for empty or whitespace-only text, so the empty text passed from
        // VoiceChatClickListener makes this true.
        val isEmpty = text.isBlank()
        val launcher = fragment.activityLauncher

        AudioChatActivity.start(
            mContext,
            title,
            sound,
            info,
            "",
            text,
            false,
            isEmpty,
            launcher
        )
    }
}
