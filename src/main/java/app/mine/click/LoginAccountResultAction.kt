package app.mine.click

import app.util.ToastUtils
import com.hhjz.adlib.HHADSDK
import com.elvizo.aiznyyth.ui.mine.LoginAccountNewActivity

class LoginAccountResultAction(private val activity: LoginAccountNewActivity) :
    (Boolean, String?) -> Unit {
    override fun invoke(t1: Boolean, t2: String?): Unit {
        // t1 is the success flag; loading hides either way, and only success refreshes user info
        // and closes.
        activity.showTransLoadingView(false)
        ToastUtils.showToast(activity, if (t1) "登录成功" else "登录失败,请检查账号密码是否正确")
        if (t1) {
            HHADSDK.flushUserInfo(activity, AccountFinishListener(activity))
        }
    }
}
