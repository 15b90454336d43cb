/*
 * Opens the role editor with no role, passing the fragment's activity launcher so the editor's
 * result arrives through it.
 */
package app.role.chat

import android.view.View
import com.elvizo.aiznyyth.ui.role.AddRoleActivity
import com.elvizo.aiznyyth.ui.role.RoleFragment

class RoleAddClickListener(private val fragment: RoleFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        AddRoleActivity.openRoleEditor(fragment.requireContext(), null, fragment.activityLauncher)
    }
}
