/*
 * On click, asks the detail activity to rebuild the conversation list from this record's
 * conversation text, passing true as the second argument.
 */
package app.main.record

import android.view.View
import app.db.CallRecord
import com.elvizo.aiznyyth.ui.record.CallDetailActivity

class RecordToggleClick(private val activity: CallDetailActivity, private val record: CallRecord) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.setupConversationList(record.conversationText, true)
    }
}
