/*
 * Handles a playback error like a normal completion: it hides the speaking indicator and resumes
 * listening, so the conversation goes on.
 */
package app.audiochat.listeners

import com.elvizo.aiznyyth.ui.chat.AudioChatActivity

class ErrorSpeakRunnable(private val activity: AudioChatActivity) : Runnable {

    override fun run() {
        if (!activity.isFinishing &&
            !activity.isDestroyed &&
            !activity.inBackground &&
            !activity.finished
        ) {
            activity.showSpeak(false)
            activity.resumeSpeechListening()
        }
    }
}
