/*
 * Empties the role name field through the activity's data binding.
 */
package app.role.chat

import android.view.View
import com.elvizo.aiznyyth.ui.role.AddRoleActivity

/**
 * 清空名称
 */
class ClearNameClickListener(private val activity: AddRoleActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.mViewDataBinding.roleEdit.setText("")
    }
}
