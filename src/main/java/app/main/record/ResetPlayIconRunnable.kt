package app.main.record

import com.elvizo.aiznyyth.databinding.ActivityCallDetailBinding
import com.elvizo.aiznyyth.ui.record.CallDetailActivity

class ResetPlayIconRunnable(private val activity: CallDetailActivity) : Runnable {
    /**
     * Restores the play icon; it touches a view, so it must run on the main thread.
     */
    override fun run() {
        (activity.mViewDataBinding as ActivityCallDetailBinding).ivPlay.setImageResource(2131231620)
    }
}
