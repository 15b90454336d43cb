/*
 * Toggles playback of the record's audio file from one play button, choosing pause, resume or
 * fresh playback from the player helper's state and swapping the button icon to match.
 */
package app.main.record

import android.view.View
import app.util.ToastUtils
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.ui.record.CallDetailActivity
import com.galrozo.aiagent.utils.AudioPlayerHelper
import util.keys.KeyUtils

class PlayPauseClick(private val activity: CallDetailActivity, private val mediaPlayerHelper: AudioPlayerHelper) : View.OnClickListener {
    override fun onClick(view: View) {
        val filePath = activity.callRecord?.audioFilePath ?: ""
        // The file check comes first, so a missing recording shows the toast even while the player
        // is mid-playback.
        if (!KeyUtils.isFileExists(filePath)) {
            ToastUtils.showToast(activity, "未找到录音音频文件")
        } else if (mediaPlayerHelper.isPlaying) {
            mediaPlayerHelper.pause()
            activity.mViewDataBinding.ivPlay.setImageResource(R.drawable.ic_player_start)
        } else if (mediaPlayerHelper.isPaused) {
            mediaPlayerHelper.resume()
            activity.mViewDataBinding.ivPlay.setImageResource(R.drawable.ic_player_pause)
        } else {
            mediaPlayerHelper.playLocalAudio(filePath)
            activity.mViewDataBinding.ivPlay.setImageResource(R.drawable.ic_player_pause)
        }
    }
}
