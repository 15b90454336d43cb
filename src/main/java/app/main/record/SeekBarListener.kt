/*
 * Turns user drags on the playback seek bar into player seeks and updates the current-time label
 * straight away.
 */
package app.main.record

import android.widget.SeekBar
import com.elvizo.aiznyyth.ui.record.CallDetailActivity
import com.galrozo.aiagent.utils.AudioPlayerHelper

class SeekBarListener(
    private val player: AudioPlayerHelper,
    private val activity: CallDetailActivity
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress changes made from code are ignored, and a zero or negative duration skips
        // seeking.
        if (fromUser && player.duration > 0) {
            // Progress is read as a percentage. A duration of 200000 at progress 25 seeks to
            // 50000, and multiplying before dividing avoids truncating to zero.
            val seekTo = (player.duration * progress / 100)
            player.seekTo(seekTo)
            activity.mViewDataBinding.tvCurrentTime.text = activity.formatDuration(seekTo.toLong())
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
