package app.main.record

import com.elvizo.aiznyyth.databinding.ActivityCallDetailBinding
import com.elvizo.aiznyyth.ui.record.CallDetailActivity

class ShowPauseIconRunnable(private val activity: CallDetailActivity) : Runnable {
    /**
     * Shows the pause icon; view access requires the main thread.
     */
    override fun run() {
        (activity.mViewDataBinding as ActivityCallDetailBinding).ivPlay.setImageResource(2131231637)
    }
}
