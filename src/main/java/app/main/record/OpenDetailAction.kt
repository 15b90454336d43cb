/*
 * Opens the call detail screen for one record with a plain startActivity, passing its id as the
 * "recordId" extra; unlike LaunchDetailAction, no result comes back.
 */
package app.main.record

import android.content.Context
import android.content.Intent
import app.db.CallRecord
import com.elvizo.aiznyyth.ui.record.CallDetailActivity

class OpenDetailAction(
    private val context: Context,
    private val record: CallRecord
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, CallDetailActivity::class.java)
        intent.putExtra("recordId", record.id)
        context.startActivity(intent)
    }
}
