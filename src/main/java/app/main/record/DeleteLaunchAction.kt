/*
 * Deletes the call record whose id the detail activity holds, running the database call on the IO
 * dispatcher within the activity's lifecycle scope.
 */
package app.main.record

import androidx.lifecycle.lifecycleScope
import app.util.ToastUtils
import com.elvizo.aiznyyth.room.AppDatabase
import com.elvizo.aiznyyth.ui.record.CallDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteLaunchAction(private val activity: CallDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val dao = AppDatabase.provider.getDatabase(activity.applicationContext).recordDao()
            dao.deleteById(activity.recordId)
            
            // The switch to the main thread comes only after the delete returns, and the toast and
            // finish must run on that thread.
            withContext(Dispatchers.Main) {
                ToastUtils.showToast(activity, "删除成功")
                activity.finish()
            }
        }
    }
}
