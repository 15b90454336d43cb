/*
 * Flips the selected state of the account login screen's agree checkbox, and LoginClick refuses to
 * log in while it is unselected.
 */
package app.mine.click

import android.view.View
import com.elvizo.aiznyyth.ui.mine.LoginAccountNewActivity

class LoginAccountAgreeToggleClick(private val activity: LoginAccountNewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = activity.mViewDataBinding
        binding.agreeCheck.isSelected = !binding.agreeCheck.isSelected
    }
}
