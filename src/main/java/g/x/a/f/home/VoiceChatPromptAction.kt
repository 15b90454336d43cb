/*
 * Second step of the voice-chat flow: it shows the agreement dialog with a TeenModeDialogAction
 * that carries argument 1, a title and a VoiceChatUnlockAction built from the same fields.
 */
package g.x.a.f.home

import app.dialog2.AdDialogHelper
import app.dialog2.TeenModeDialogAction
import com.elvizo.aiznyyth.ui.home.HomeFragment

class VoiceChatPromptAction(
    private val fragment: HomeFragment,
    private val text: String,
    private val title: String,
    private val sound: String,
    private val info: String
) : Function0<Unit> {
    override fun invoke() {
        // The activity is resolved only when the action is invoked, so the fragment must still be
        // attached at that point.
        val activity = fragment.requireActivity()
        AdDialogHelper.showAgreementDialog(
            activity,
            TeenModeDialogAction(
                activity, 1, "AI智能语音聊天解锁", VoiceChatUnlockAction(
                    fragment,
                    text,
                    title,
                    sound,
                    info
                )
            )
        )
    }
}
