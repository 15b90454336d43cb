package app.mine.click

import android.view.View
import com.elvizo.aiznyyth.ui.WebViewActivity
import com.elvizo.aiznyyth.ui.mine.LoginActivity

class UserAgreementClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // Type 0 selects the page; the create-account screen passes 1.
        WebViewActivity.launcher(activity, 0)
    }
}
