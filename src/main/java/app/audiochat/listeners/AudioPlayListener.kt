/*
 * Relays audio player events to the activity by posting runnables onto the UI thread. Play start
 * shows the speaking state. Completion and errors both hide it and resume speech listening.
 */
package app.audiochat.listeners

import com.elvizo.aiznyyth.ui.chat.AudioChatActivity
import com.galrozo.aiagent.utils.AudioPlayerHelper

class AudioPlayListener(private val activity: AudioChatActivity) : AudioPlayerHelper.OnAudioPlayListener {

    /**
     * Preparation and progress events are ignored; only play, completion and error change the UI.
     */
    override fun onPrepared() {}

    override fun onPlay() {
        activity.runOnUiThread(PlayStartRunnable(activity))
    }

    override fun onCompletion() {
        activity.runOnUiThread(CompletionRunnable(activity))
    }

    override fun onError(error: String) {
        activity.runOnUiThread(ErrorSpeakRunnable(activity))
    }

    override fun onProgressUpdate(currentPosition: Int, duration: Int) {}
}
