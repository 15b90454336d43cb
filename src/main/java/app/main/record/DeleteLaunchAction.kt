package app.main.record

import androidx.lifecycle.lifecycleScope
import com.elvizo.aiznyyth.room.AppDatabase
import com.elvizo.aiznyyth.ui.record.CallDetailActivity
import util.prefs.PrefsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteLaunchAction(private val activity: CallDetailActivity) : () -> Unit {
    override fun invoke() {
        // The database delete runs on IO, off the main thread; the toast and finish switch back to
        // Main, because UI calls need it.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val dao = AppDatabase.getDatabase(activity.applicationContext).recordDao()
            dao.delete(activity.recordId)
            
            withContext(Dispatchers.Main) {
                PrefsUtils.showToast(activity, "删除成功")
                activity.finish()
            }
        }
    }
}
