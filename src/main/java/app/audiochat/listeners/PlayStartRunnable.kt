package app.audiochat.listeners

import com.elvizo.aiznyyth.ui.chat.AudioChatActivity

/**
 * Shows the speaking indicator when playback starts, under the same liveness and pause guard.
 */
class PlayStartRunnable(private val activity: AudioChatActivity) : Runnable {

    override fun run() {
        if (!activity.isFinishing &&
            !activity.isDestroyed &&
            !activity.inBackground &&
            !activity.finished
        ) {
            activity.showSpeak(true)
        }
    }
}
