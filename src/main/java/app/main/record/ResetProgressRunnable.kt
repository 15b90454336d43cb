package app.main.record

import com.elvizo.aiznyyth.databinding.ActivityCallDetailBinding
import com.elvizo.aiznyyth.ui.record.CallDetailActivity

class ResetProgressRunnable(private val activity: CallDetailActivity) : Runnable {
    /**
     * Returns the player UI to its start state: play icon, empty bar and zero elapsed time.
     */
    override fun run() {
        (activity.mViewDataBinding as ActivityCallDetailBinding).ivPlay.setImageResource(2131231620)
        (activity.mViewDataBinding as ActivityCallDetailBinding).progressAudio.setProgress(0)
        (activity.mViewDataBinding as ActivityCallDetailBinding).tvCurrentTime.setText("00:00")
    }
}
