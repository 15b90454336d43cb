/*
 * Opens SetPasswordActivity in teenager mode and tells it whether a password still has to be set.
 */
package app.dialog2

import android.app.Activity
import android.content.Intent
import com.galrozo.qingshaonian.SetPasswordActivity
import app.shared.utils.AppUtils

class TeenPasswordLauncher(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, SetPasswordActivity::class.java)
        val savedPassword = AppUtils.getTeenagerPassword(activity)
        // isSet is true when the stored password is null or empty.
        intent.putExtra("isSet", savedPassword == null || savedPassword.isEmpty())
        intent.putExtra("isTeenager", true)
        activity.startActivity(intent)
    }
}
