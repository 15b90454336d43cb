package app.main.record

import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.ui.record.CallDetailActivity

class ShowPauseIconRunnable(private val activity: CallDetailActivity) : Runnable {
    /**
     * Shows the pause icon; view access requires the main thread.
     */
    override fun run() {
        activity.mViewDataBinding.ivPlay.setImageResource(R.drawable.ic_player_pause)
    }
}
