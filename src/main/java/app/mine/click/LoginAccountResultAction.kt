package app.mine.click

import app.util.ToastUtils
import com.hhjz.adlib.HHADSDK
import com.elvizo.aiznyyth.ui.mine.LoginAccountNewActivity

class LoginAccountResultAction(private val activity: LoginAccountNewActivity) :
    (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, message: String?): Unit {
        // Loading hides either way, and only success refreshes user info
        // and closes.
        activity.showTransLoadingView(false)
        ToastUtils.showToast(activity, if (success) "登录成功" else "登录失败,请检查账号密码是否正确")
        if (success) {
            HHADSDK.flushUserInfo(activity, AccountFinishListener(activity))
        }
    }
}
