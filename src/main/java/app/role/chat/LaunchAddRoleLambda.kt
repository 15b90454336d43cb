/*
 * Starts AddRoleActivity through the given result launcher with the role under the loverItem
 * extra. A null item is stored as a null extra, so that lookup returns null in the editor.
 */
package app.role.chat

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.elvizo.aiznyyth.bean.LoverItem
import com.elvizo.aiznyyth.ui.role.AddRoleActivity

class LaunchAddRoleLambda(
    private val launcher: ActivityResultLauncher<Intent>,
    private val context: Context,
    private val item: LoverItem?
) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(context, AddRoleActivity::class.java).apply {
            putExtra("loverItem", item)
        }
        launcher.launch(intent)
    }
}
