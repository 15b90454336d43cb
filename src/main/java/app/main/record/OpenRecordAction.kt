/*
 * Starts RecordActivity through the given result launcher whenever this object is invoked as a
 * no-argument function.
 */
package app.main.record

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.elvizo.aiznyyth.ui.record.RecordActivity

class OpenRecordAction(
    private val launcher: ActivityResultLauncher<Intent>,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        launcher.launch(Intent(context, RecordActivity::class.java))
    }
}
