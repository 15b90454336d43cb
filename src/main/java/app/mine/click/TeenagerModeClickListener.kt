/*
 * Routes a tap on the teenager-mode entry: if the mode is not set it opens TeenagerActivity,
 * otherwise SetPasswordActivity, both through the fragment's loginLauncher.
 */
package app.mine.click

import android.content.Intent
import android.view.View
import app.shared.utils.AppUtils
import com.elvizo.aiznyyth.ui.mine.MineFragment
import com.galrozo.qingshaonian.SetPasswordActivity
import com.galrozo.qingshaonian.TeenagerActivity

class TeenagerModeClickListener(private val fragment: MineFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!AppUtils.isTeenagerModeSet(fragment.requireContext())) {
            val intent = Intent(fragment.requireContext(), TeenagerActivity::class.java)
            fragment.loginLauncher.launch(intent)
        } else {
            val intent = Intent(fragment.requireContext(), SetPasswordActivity::class.java)
            val pass = AppUtils.getTeenagerPassword(fragment.requireContext())
            // isSet is true when no password is stored, whether it is null or empty; a stored
            // value such as 1234 gives false.
            intent.putExtra("isSet", pass == null || pass.isEmpty())
            intent.putExtra("isTeenager", true)
            fragment.loginLauncher.launch(intent)
        }
    }
}
