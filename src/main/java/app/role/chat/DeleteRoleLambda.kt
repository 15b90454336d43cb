/*
 * Deletes a role. It stops audio first, then works on the IO dispatcher to remove the role's chat
 * history entry and the role itself from the device-keyed lover list store. Finally, on the main
 * thread, it shows a toast and finishes the activity with RESULT_OK.
 */
package app.role.chat

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.elvizo.aiznyyth.MyApplication
import com.elvizo.aiznyyth.bean.LoverItem
import com.elvizo.aiznyyth.ui.role.AddRoleActivity
import app.dialog2.ChatHistoryStore
import app.dialog2.DeviceIdHelper
import app.dialog2.ListStore
import app.dialog2.LoverListTypeFactory
import app.dialog2.SharedCacheHolder
import app.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteRoleLambda(
    private val activity: AddRoleActivity,
    private val item: LoverItem
) : Function0<Unit> {

    override fun invoke() {
        activity.stopAudio()

        activity.lifecycleScope.launch(Dispatchers.IO) {
            DeviceIdHelper.getDeviceId(activity)

            // A history entry matches when its chat partner's id equals the role's id; only the
            // first match is removed, and none is an allowed case.
            val chatItem = ChatHistoryStore.getHistoryStore().data.firstOrNull {
                it.chatPer.id == item.id
            }

            if (chatItem != null) {
                ChatHistoryStore.getHistoryStore().removeItems(arrayOf(chatItem))
            }

            // Lover lists are cached per device id; create and load the store on first use
            val key = "loverList" + DeviceIdHelper.getDeviceId(MyApplication.getInstance())
            // Because of as?, a cached value of another type also yields null, so a freshly loaded
            // store replaces it in the cache.
            @Suppress("UNCHECKED_CAST")
            val loverStore = SharedCacheHolder.cache[key] as? ListStore<LoverItem>
                ?: ListStore<LoverItem>(key).also {
                    it.loadFromPrefs(MyApplication.getInstance(), LoverListTypeFactory)
                    SharedCacheHolder.cache[key] = it
                }
            loverStore.removeItems(arrayOf(item))

            // The toast, the result and finish touch the activity, so they run back on the main
            // dispatcher.
            withContext(Dispatchers.Main) {
                ToastUtils.showToast(activity, "删除成功")
                val resultIntent = Intent()
                // The caller receives isDeleted set to true alongside RESULT_OK.
                resultIntent.putExtra("isDeleted", true)
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
        }
    }
}
