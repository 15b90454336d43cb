package app.audiochat.listeners

import com.elvizo.aiznyyth.ui.chat.AudioChatActivity

class PlayStartRunnable(private val activity: AudioChatActivity) : Runnable {

    override fun run() {
        // This guard omits finished, so a paused call still shows speaking.
        if (!activity.isFinishing &&
            !activity.isDestroyed &&
            !activity.inBackground
        ) {
            activity.showSpeak(true)
        }
    }
}
