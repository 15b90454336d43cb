/*
 * Shows the usage-restriction tip dialog and closes the activity when it is dismissed.
 */
package app.audiochat.listeners

import com.elvizo.aiznyyth.ui.chat.AudioChatActivity
import com.galrozo.aiagent.AiAgentSdk
import com.galrozo.aiagent.utils.showNoUseDialog

class CanUseDialogRunnable(private val activity: AudioChatActivity) : Runnable {

    override fun run() {
        // This guard skips the inBackground and finished checks, so the dialog also appears while
        // the call is paused.
        if (!activity.isFinishing && !activity.isDestroyed) {
            showNoUseDialog(AiAgentSdk.canUseTip, activity) {
                activity.finish()
            }
        }
    }
}
