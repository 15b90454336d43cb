/*
 * Opens WebViewActivity with type 1 from LoginActivity, the same value LoginPrivacyPolicyClick
 * passes.
 */
package app.mine.click

import android.view.View
import com.elvizo.aiznyyth.ui.WebViewActivity
import com.elvizo.aiznyyth.ui.mine.LoginActivity

class LoginActivityPolicyClick(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        WebViewActivity.launcher(activity, 1)
    }
}
