/*
 * Pushes one playback snapshot, fixed at construction, into the detail screen's progress bar and
 * time labels.
 */
package app.main.record

import com.elvizo.aiznyyth.ui.record.CallDetailActivity

class ProgressUpdateRunnable(private val duration: Int, private val current: Int, private val activity: CallDetailActivity) : Runnable {
    override fun run() {
        if (duration > 0) {
            // This is an integer percent: current 45 of duration 180 gives 4500 / 180 = 25.
            activity.mViewDataBinding.progressAudio.setProgress((current * 100) / duration)
            activity.mViewDataBinding.tvCurrentTime.setText(activity.formatDuration(current.toLong()))
            activity.mViewDataBinding.tvTotalTime.setText(activity.formatDuration(duration.toLong()))
        }
    }
}
