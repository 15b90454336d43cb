/*
 * Opens WebViewActivity with type 0 from the create-account screen, matching
 * LoginUserAgreementClick.
 */
package app.mine.click

import android.view.View
import com.elvizo.aiznyyth.ui.WebViewActivity
import com.elvizo.aiznyyth.ui.mine.CreateAccountActivity

class RegisterWebClick(private val activity: CreateAccountActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        WebViewActivity.launcher(activity, 0)
    }
}
