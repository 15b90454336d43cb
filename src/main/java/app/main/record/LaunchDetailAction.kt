/*
 * Starts the call detail screen for one record through an activity result launcher, passing its id
 * as the "recordId" extra, so the caller's registered result callback fires when that screen
 * closes.
 */
package app.main.record

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.db.CallRecord
import com.elvizo.aiznyyth.ui.record.CallDetailActivity

class LaunchDetailAction(
    private val launcher: ActivityResultLauncher<Intent>,
    private val context: Context,
    private val record: CallRecord
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, CallDetailActivity::class.java)
        intent.putExtra("recordId", record.id)
        launcher.launch(intent)
    }
}
