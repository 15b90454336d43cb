/*
 * Delete button of the role editor: if the activity holds a role, it opens a DeleteDialog with a
 * fixed title and hint. If no role is loaded, the click does nothing.
 */
package app.role.chat

import android.view.View
import app.dialog.DeleteDialog
import com.elvizo.aiznyyth.ui.role.AddRoleActivity

class DeleteRoleClickListener(
    private val activity: AddRoleActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val loverItem = activity.loverItem ?: return
        // The role is handed to DeleteRoleLambda, which the dialog holds as its action.
        DeleteDialog(activity).show(
            title = "\u5220\u9664\u6b64\u89d2\u8272\uff1f",
            hint = "\u5220\u9664\u540e\uff0c\u89d2\u8272\u4e0d\u53ef\u6062\u590d\uff0c\u5386\u53f2\u901a\u8bdd\u8bb0\u5f55\n\u4ecd\u4f1a\u4fdd\u7559\u3002",
            onDelete = DeleteRoleLambda(activity, loverItem)
        )
    }
}
