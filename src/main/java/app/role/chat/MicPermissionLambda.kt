/*
 * Given a role, it shows a permission dialog and passes an AudioChatPermissionLambda for that role
 * as its action. That lambda shows the agreement dialog, which in turn carries
 * AudioChatUnlockLambda.
 */
package app.role.chat

import app.dialog2.PermissionDialogHelper
import com.elvizo.aiznyyth.bean.LoverItem
import com.elvizo.aiznyyth.ui.role.RoleFragment

class MicPermissionLambda(
    private val fragment: RoleFragment
) : (LoverItem) -> Unit {
    override fun invoke(loverItem: LoverItem): Unit {
        val activity = fragment.requireActivity()
        PermissionDialogHelper.showPermissionDialog(
            activity,
            "\u8bed\u97f3\u804a\u5929\u9700\u8981\u6388\u4e88\u9ea6\u514b\u98ce\u6743\u9650",
            AudioChatPermissionLambda(fragment, loverItem)
        )
    }
}
