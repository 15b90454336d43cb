/*
 * Handles the account login result: success shows a toast and refreshes user info, and the refresh
 * listener then closes the screen; failure only shows a toast and leaves the screen open.
 */
package app.mine.click

import app.util.ToastUtils
import app.network.callback.ResultCallback
import com.hhjz.adlib.HHADSDK
import com.elvizo.aiznyyth.ui.mine.LoginAccountNewActivity

class LoginAccountCallback(private val activity: LoginAccountNewActivity) : ResultCallback {
    override fun onSuccess(t: Any?) {
        ToastUtils.showToast(activity, "登录成功")
        HHADSDK.flushUserInfo(activity, AccountFinishListener(activity))
    }

    override fun onError(code: String?, msg: String?, other: String?) {
        ToastUtils.showToast(activity, "登录失败,请检查账号密码是否正确")
    }
}
