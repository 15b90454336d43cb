/*
 * Closes the login-account screen once a user-info refresh reports back, finishing it on success
 * and on error alike.
 */
package app.mine.click

import com.hhjz.adlib.adUtils.interceptors.RequestResultListener
import com.elvizo.aiznyyth.ui.mine.LoginAccountNewActivity

class AccountFinishListener(private val activity: LoginAccountNewActivity) : RequestResultListener {
    override fun success() {
        activity.finish()
    }

    override fun error(msg: String?) {
        activity.finish()
    }
}
