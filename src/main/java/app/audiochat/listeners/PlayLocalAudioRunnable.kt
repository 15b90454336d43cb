/*
 * Plays a local audio file given by its path and shows the speaking indicator first, unless the
 * activity is gone, backgrounded or paused.
 */
package app.audiochat.listeners

import com.elvizo.aiznyyth.ui.chat.AudioChatActivity
import com.galrozo.aiagent.utils.AudioPlayerHelper

class PlayLocalAudioRunnable(
    private val activity: AudioChatActivity,
    private val result: String
) : Runnable {

    override fun run() {
        if (!activity.isFinishing &&
            !activity.isDestroyed &&
            !activity.inBackground &&
            !activity.finished
        ) {
            activity.showSpeak(true)
            AudioPlayerHelper.getInstance().playLocalAudio(result)
        }
    }
}
