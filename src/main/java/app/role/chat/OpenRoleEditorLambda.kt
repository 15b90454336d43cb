/*
 * Opens the AddRoleActivity editor for the given role, launching it through the fragment's
 * activityLauncher with the fragment's context.
 */
package app.role.chat

import com.elvizo.aiznyyth.bean.LoverItem
import com.elvizo.aiznyyth.ui.role.AddRoleActivity
import com.elvizo.aiznyyth.ui.role.RoleFragment

class OpenRoleEditorLambda(
    private val fragment: RoleFragment
) : (LoverItem) -> Unit {
    override fun invoke(loverItem: LoverItem): Unit {
        val ctx = fragment.requireContext()
        AddRoleActivity.openRoleEditor(ctx, loverItem, fragment.activityLauncher)
    }
}
