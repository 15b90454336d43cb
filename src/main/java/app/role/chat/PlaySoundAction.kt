/*
 * Plays the preview clip of a voice option, looked up in VoiceConfig.audioFiles by its name, after
 * calling activity.stopAudio().
 */
package app.role.chat

import com.elvizo.aiznyyth.ui.role.AddRoleActivity
import app.dialog2.VoiceConfig
import com.galrozo.aiagent.utils.AudioPlayerHelper
import com.luck.picture.lib.utils.ToastUtils

/**
 * 播放音色试音
 */
class PlaySoundAction(private val activity: AddRoleActivity) : (SoundOption) -> Unit {

    override fun invoke(sound: SoundOption) {
        // A missing key and an empty entry both lead to the no-preview toast.
        val audioFile = VoiceConfig.audioFiles[sound.name] ?: ""
        if (audioFile.isNotEmpty()) {
            activity.stopAudio()
            AudioPlayerHelper.getInstance().playAssetAudio(activity, audioFile)
        } else {
            ToastUtils.showToast(activity, "暂无试音频文件")
        }
    }
}
