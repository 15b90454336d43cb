/*
 * Opens WebViewActivity with type 0 from the account login screen, the same value RegisterWebClick
 * passes.
 */
package app.mine.click

import android.view.View
import com.elvizo.aiznyyth.ui.WebViewActivity
import com.elvizo.aiznyyth.ui.mine.LoginAccountNewActivity

class LoginUserAgreementClick(private val activity: LoginAccountNewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        WebViewActivity.launcher(activity, 0)
    }
}
