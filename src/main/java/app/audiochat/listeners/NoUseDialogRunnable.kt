/*
 * Shows the usage-restriction tip and finishes the activity on dismissal, only while it is in the
 * foreground and not paused.
 */
package app.audiochat.listeners

import com.elvizo.aiznyyth.ui.chat.AudioChatActivity
import com.galrozo.aiagent.AiAgentSdk
import com.galrozo.aiagent.utils.showNoUseDialog

class NoUseDialogRunnable(private val activity: AudioChatActivity) : Runnable {

    override fun run() {
        if (!activity.isFinishing &&
            !activity.isDestroyed &&
            !activity.inBackground &&
            !activity.finished
        ) {
            showNoUseDialog(AiAgentSdk.canUseTip, activity) {
                activity.finish()
            }
        }
    }
}
