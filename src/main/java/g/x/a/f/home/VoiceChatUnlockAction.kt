package g.x.a.f.home

import com.elvizo.aiznyyth.ui.chat.AudioChatActivity
import com.elvizo.aiznyyth.ui.home.HomeFragment
import kotlin.jvm.functions.Function0

class VoiceChatUnlockAction(
    private val fragment: HomeFragment,
    private val text: String,
    private val title: String,
    private val sound: String,
    private val info: String
) : Function0<Unit> {
    override fun invoke() {
        // requireActivity throws if the fragment is no longer attached when this runs after the
        // dialogs.
        val mContext = fragment.requireActivity()
        val isEmpty = n.z.e_2.o(text)
        val launcher = fragment.chatActivityLauncher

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
