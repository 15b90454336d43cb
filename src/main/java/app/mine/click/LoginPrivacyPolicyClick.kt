/*
 * Opens WebViewActivity with type 1 from the account login screen, while LoginUserAgreementClick
 * passes 0.
 */
package app.mine.click

import android.view.View
import com.elvizo.aiznyyth.ui.WebViewActivity
import com.elvizo.aiznyyth.ui.mine.LoginAccountNewActivity

class LoginPrivacyPolicyClick(private val activity: LoginAccountNewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        WebViewActivity.launcher(activity, 1)
    }
}
