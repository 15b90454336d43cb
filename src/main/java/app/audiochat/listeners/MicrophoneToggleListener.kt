/*
 * Toggles system microphone mute from the view's selected state.
 */
package app.audiochat.listeners

import android.content.Context
import android.media.AudioManager
import android.view.View
import com.elvizo.aiznyyth.databinding.ActivityAudioChatBinding
import com.elvizo.aiznyyth.ui.chat.AudioChatActivity

class MicrophoneToggleListener(private val activity: AudioChatActivity) : View.OnClickListener {

    private val binding: ActivityAudioChatBinding
        get() = activity.mViewDataBinding

    override fun onClick(v: View?) {
        // The new mute state is the inverse of the current selection: an unselected button mutes.
        val isMuted = !v!!.isSelected
        // Any failure here is swallowed, so the button state and label still flip even if the mute
        // call fails.
        runCatching {
            val audioManager = activity.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.isMicrophoneMute = isMuted
        }
        v.isSelected = isMuted
        binding.tvMic.text = if (isMuted) "麦克风已关" else "麦克风已开"
    }
}
