/*
 * Close button click that takes the same back-press path as the back button.
 */
package app.audiochat.listeners

import android.view.View
import com.elvizo.aiznyyth.ui.chat.AudioChatActivity

class CloseClickListener(private val activity: AudioChatActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
