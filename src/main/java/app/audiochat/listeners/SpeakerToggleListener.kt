/*
 * Toggles the speakerphone from the button's selected state.
 */
package app.audiochat.listeners

import android.content.Context
import android.media.AudioManager
import android.view.View
import com.elvizo.aiznyyth.databinding.ActivityAudioChatBinding
import com.elvizo.aiznyyth.ui.chat.AudioChatActivity

class SpeakerToggleListener(private val activity: AudioChatActivity) : View.OnClickListener {

    private val binding: ActivityAudioChatBinding
        get() = activity.mViewDataBinding

    override fun onClick(v: View?) {
        // The new state is the inverse of the selection, so an unselected button turns the speaker
        // on.
        val isSpeakerOn = !v!!.isSelected
        runCatching {
            val audioManager = activity.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // The communication mode is set on every click, before speakerphone routing is
            // changed.
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            audioManager.isSpeakerphoneOn = isSpeakerOn
        }
        v.isSelected = isSpeakerOn
        binding.tvSpeaker.text = if (isSpeakerOn) "扬声器已开" else "扬声器已关"
    }
}
