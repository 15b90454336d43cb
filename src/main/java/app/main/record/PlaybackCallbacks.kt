/*
 * Relays audio player events to the call detail screen. Each event is wrapped in its own runnable
 * and posted with runOnUiThread, so view changes run on the UI thread whichever thread the player
 * reports from.
 */
package app.main.record

import com.elvizo.aiznyyth.ui.record.CallDetailActivity
import com.galrozo.aiagent.utils.AudioPlayerHelper

class PlaybackCallbacks(private val activity: CallDetailActivity) : AudioPlayerHelper.OnAudioPlayListener {
    override fun onPrepared() {}
    override fun onPlay() {
        activity.runOnUiThread(ShowPauseIconRunnable(activity))
    }

    override fun onProgressUpdate(position: Int, total: Int) {
        // The runnable takes total first and position second, which is the reverse of this
        // callback's parameter order.
        activity.runOnUiThread(ProgressUpdateRunnable(total, position, activity))
    }

    override fun onCompletion() {
        activity.runOnUiThread(ResetProgressRunnable(activity))
    }

    /**
     * The error text is dropped and only the play icon is reset.
     */
    override fun onError(error: String) {
        activity.runOnUiThread(ResetPlayIconRunnable(activity))
    }
}
