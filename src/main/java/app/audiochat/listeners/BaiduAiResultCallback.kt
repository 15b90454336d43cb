/*
 * Receives the AI service result, which may arrive off the UI thread, and posts it to the UI
 * thread. Success speaks the reply; an error shows a dialog.
 */
package app.audiochat.listeners

import com.elvizo.aiznyyth.ui.chat.AudioChatActivity
import com.galrozo.ailibrary.BaiduAiCallback

class BaiduAiResultCallback(private val activity: AudioChatActivity) : BaiduAiCallback {

    override fun onSuccess(result: String) {
        activity.runOnUiThread(AiSpeakRunnable(activity, result))
    }

    override fun onError(msg: String) {
        activity.runOnUiThread(ErrorDialogRunnable(activity, msg))
    }
}
