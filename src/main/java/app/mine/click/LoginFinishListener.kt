/*
 * Finishes the login screen when a user-info refresh ends, whether it reports success or an error.
 */
package app.mine.click

import com.hhjz.adlib.adUtils.interceptors.RequestResultListener
import com.elvizo.aiznyyth.ui.mine.LoginActivity

class LoginFinishListener(private val activity: LoginActivity) : RequestResultListener {
    override fun success() {
        activity.finish()
    }

    override fun error(msg: String?) {
        activity.finish()
    }
}
