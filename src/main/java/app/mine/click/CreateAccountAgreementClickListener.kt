/*
 * Opens WebViewActivity with argument 1 when its view is clicked on the account-creation screen.
 */
package app.mine.click

import android.view.View
import com.elvizo.aiznyyth.ui.WebViewActivity
import com.elvizo.aiznyyth.ui.mine.CreateAccountActivity

class CreateAccountAgreementClickListener(val activity: CreateAccountActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        WebViewActivity.launcher(activity, 1)
    }
}
