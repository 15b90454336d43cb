/*
 * Invoked as a no-argument function, it shows an agreement dialog over the fragment's activity and
 * passes it a TeenModeDialogAction that carries an AudioChatUnlockLambda for the same role.
 */
package app.role.chat

import app.dialog2.AdDialogHelper
import app.dialog2.TeenModeDialogAction
import com.elvizo.aiznyyth.bean.LoverItem
import com.elvizo.aiznyyth.ui.role.RoleFragment

class AudioChatPermissionLambda(
    private val fragment: RoleFragment,
    private val loverItem: LoverItem
) : () -> Unit {
    override fun invoke(): Unit {
        // requireActivity throws if the fragment is not attached, so this must run while it is.
        val activity = fragment.requireActivity()
        val callback = AudioChatUnlockLambda(fragment, loverItem)
        
        AdDialogHelper.showAgreementDialog(
            activity,
            TeenModeDialogAction(activity, 2, "AI角色语音聊天解锁", callback)
        )
    }
}
