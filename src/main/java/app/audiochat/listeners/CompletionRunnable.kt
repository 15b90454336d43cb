/*
 * After playback finishes, hides the speaking indicator and listens for the user again, unless the
 * activity is gone, backgrounded or paused.
 */
package app.audiochat.listeners

import com.elvizo.aiznyyth.ui.chat.AudioChatActivity

class CompletionRunnable(private val activity: AudioChatActivity) : Runnable {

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
