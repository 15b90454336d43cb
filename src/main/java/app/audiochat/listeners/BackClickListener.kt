/*
 * Back button click that sends the activity through its normal back-press handling.
 */
package app.audiochat.listeners

import android.view.View
import com.elvizo.aiznyyth.ui.chat.AudioChatActivity

class BackClickListener(private val activity: AudioChatActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
