/*
 * Passes an AI result string to the activity's aiSpeak, but only while the activity is alive, in
 * the foreground and not paused through its finished flag.
 */
package app.audiochat.listeners

import com.elvizo.aiznyyth.ui.chat.AudioChatActivity

class AiSpeakRunnable(
    private val activity: AudioChatActivity,
    private val result: String
) : Runnable {

    override fun run() {
        if (!activity.isFinishing &&
            !activity.isDestroyed &&
            !activity.inBackground &&
            !activity.finished
        ) {
            activity.aiSpeak(result)
        }
    }
}
