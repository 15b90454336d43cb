/*
 * Leaves the add-role screen by routing the click through activity.onBackPressed().
 */
package app.role.chat

import android.view.View
import com.elvizo.aiznyyth.ui.role.AddRoleActivity

/**
 * 退出界面
 */
class BackClickListener(private val activity: AddRoleActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
