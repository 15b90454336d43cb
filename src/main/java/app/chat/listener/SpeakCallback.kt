/*
 * Plays the audio file at the path given on success, or shows the error string as a toast.
 */
package app.chat.listener

import android.app.Activity
import app.util.ToastUtils
import com.elvizo.aiznyyth.widget.ChatListView
import com.galrozo.aiagent.utils.AudioPlayerHelper
import com.galrozo.ailibrary.BaiduAiCallback

class SpeakCallback(private val adapter: ChatListView.ChatAdapter) : BaiduAiCallback {
    override fun onSuccess(path: String) {
        // Skips playback if the activity is finishing or destroyed; the cast requires
        // adapter.context to be an Activity.
        if (!(adapter.context as Activity).isFinishing && !(adapter.context as Activity).isDestroyed) {
            AudioPlayerHelper.getInstance().playLocalAudio(path)
        }
    }

    override fun onError(error: String) {
        ToastUtils.showToast(adapter.context, error)
    }
}
