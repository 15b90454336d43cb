/*
 * Puts the detail player into its stopped look: start icon, progress at zero and current time at
 * 00:00; the total-time label is left unchanged.
 */
package app.main.record

import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.ui.record.CallDetailActivity

class ResetProgressRunnable(private val activity: CallDetailActivity) : Runnable {
    override fun run() {
        activity.mViewDataBinding.ivPlay.setImageResource(R.drawable.ic_player_start)
        activity.mViewDataBinding.progressAudio.setProgress(0)
        activity.mViewDataBinding.tvCurrentTime.setText("00:00")
    }
}
