/*
 * Runnable that sets the detail screen's play button back to the start icon.
 */
package app.main.record

import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.ui.record.CallDetailActivity

class ResetPlayIconRunnable(private val activity: CallDetailActivity) : Runnable {
    override fun run() {
        activity.mViewDataBinding.ivPlay.setImageResource(R.drawable.ic_player_start)
    }
}
