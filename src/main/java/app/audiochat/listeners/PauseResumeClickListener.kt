/*
 * Toggles pause for the whole call, and the activity's finished flag is the shared pause state.
 */
package app.audiochat.listeners

import android.view.View
import app.util.ToastUtils
import com.elvizo.aiznyyth.databinding.ActivityAudioChatBinding
import com.elvizo.aiznyyth.ui.chat.AudioChatActivity
import com.galrozo.aiagent.utils.AudioPlayerHelper
import com.galrozo.aiagent.utils.SpeakListenerHelper

class PauseResumeClickListener(private val activity: AudioChatActivity) : View.OnClickListener {

    private val binding: ActivityAudioChatBinding
        get() = activity.mViewDataBinding

    override fun onClick(v: View?) {
        // The other runnables check finished, so setting it to true makes them drop pending UI
        // updates.
        activity.finished = !activity.finished
        binding.tvPause.isSelected = activity.finished

        // Pausing stops the timer, recorder, playback and speech recognition, and hides the
        // speaking indicator.
        if (activity.finished) {
            binding.tvPause.text = "继续"
            activity.pauseTimer()

            // A recorder failure is only logged, so the rest of the pause or resume still runs.
            try {
                activity.recorder?.pause()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // pause() is only called while audio is actually playing.
            if (AudioPlayerHelper.getInstance().isPlaying()) {
                AudioPlayerHelper.getInstance().pause()
            }

            SpeakListenerHelper.stop()
            activity.showSpeak(false)
            ToastUtils.showToast(activity, "通话已暂停")
        } else {
            binding.tvPause.text = "暂停"
            activity.startTimer()

            try {
                activity.recorder?.resume()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // If a reply was paused mid-playback, playback resumes and the speaking indicator
            // returns. Otherwise listening restarts.
            if (AudioPlayerHelper.getInstance().isPaused()) {
                AudioPlayerHelper.getInstance().resume()
                activity.showSpeak(true)
            } else {
                activity.resumeSpeechListening()
            }
            ToastUtils.showToast(activity, "通话已继续")
        }
    }
}
