/*
 * Toggles LoginActivity's agreed flag, copies it onto the checkbox's selected state, then asks the
 * screen to refresh its submit button.
 */
package app.mine.click

import android.view.View
import com.elvizo.aiznyyth.ui.mine.LoginActivity

class LoginActivityAgreeToggleClick(private val activity: LoginActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.agreed = !activity.agreed
        activity.binding.agreeCheck.isSelected = activity.agreed
        activity.updateSubmitButton()
    }
}
