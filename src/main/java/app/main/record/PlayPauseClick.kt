package app.main.record

import android.view.View
import app.util.ToastUtils
import com.elvizo.aiznyyth.databinding.ActivityCallDetailBinding
import com.elvizo.aiznyyth.ui.record.CallDetailActivity
import com.galrozo.aiagent.utils.AudioPlayerHelper
import util.keys.KeyUtils

class PlayPauseClick(private val activity: CallDetailActivity, private val mediaPlayerHelper: AudioPlayerHelper) : View.OnClickListener {
    override fun onClick(view: View) {
        val filePath = activity.callRecord?.audioFilePath ?: ""
        // The file check comes first, so the player is never touched without audio on disk.
        if (!KeyUtils.isFileExists(filePath)) {
            ToastUtils.showToast(activity, "未找到录音音频文件")
        } else if (mediaPlayerHelper.isPlaying) {
            mediaPlayerHelper.pause()
            (activity.mViewDataBinding as ActivityCallDetailBinding).ivPlay.setImageResource(2131231620) // play icon
        } else if (mediaPlayerHelper.isPaused) {
            mediaPlayerHelper.resume()
            (activity.mViewDataBinding as ActivityCallDetailBinding).ivPlay.setImageResource(2131231637) // pause icon
        } else {
            mediaPlayerHelper.playLocalAudio(filePath)
            (activity.mViewDataBinding as ActivityCallDetailBinding).ivPlay.setImageResource(2131231637) // pause icon
        }
    }
}
