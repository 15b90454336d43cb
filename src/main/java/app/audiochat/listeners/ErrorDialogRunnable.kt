/*
 * Shows an error message in a dialog whose callback finishes the activity.
 */
package app.audiochat.listeners

import com.elvizo.aiznyyth.ui.chat.AudioChatActivity
import com.galrozo.aiagent.utils.showNoUseDialog

class ErrorDialogRunnable(
    private val activity: AudioChatActivity,
    private val message: String
) : Runnable {

    override fun run() {
        if (!activity.isFinishing &&
            !activity.isDestroyed &&
            !activity.inBackground &&
            !activity.finished
        ) {
            // Listening resumes before the dialog opens, so speech recognition stays active while
            // the dialog is shown.
            activity.resumeSpeechListening()
            showNoUseDialog(message, activity) {
                activity.finish()
            }
        }
    }
}
