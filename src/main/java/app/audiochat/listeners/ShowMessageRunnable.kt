/*
 * Shows a toast with the given message, then returns to listening mode by hiding the speaking
 * indicator and resuming speech recognition.
 */
package app.audiochat.listeners

import app.util.ToastUtils
import com.elvizo.aiznyyth.ui.chat.AudioChatActivity

class ShowMessageRunnable(
    private val activity: AudioChatActivity,
    private val message: String
) : Runnable {

    override fun run() {
        if (!activity.isFinishing &&
            !activity.isDestroyed &&
            !activity.inBackground &&
            !activity.finished
        ) {
            ToastUtils.showToast(activity, message)
            activity.showSpeak(false)
            activity.resumeSpeechListening()
        }
    }
}
