/*
 * Takes the tracking SDK's login result for LoginActivity. On failure it toasts the SDK message.
 * On success it toasts and has HHADSDK refresh user info with LoginFinishListener.
 */
package app.mine.click

import com.hhjz.adlib.HHADSDK
import com.elvizo.aiznyyth.ui.mine.LoginActivity
import com.svkj.lib_trackz.callback.OnTrackListener
import app.util.ToastUtils

class LoginSuccessCallback(private val activity: LoginActivity) : OnTrackListener<Void> {
    override fun onFailure(msg: String?) {
        // Concatenating onto "" turns a null msg into the text "null" instead of throwing.
        ToastUtils.showToast(activity, "" + msg)
    }

    override fun onSuccess(t: Void?) {
        ToastUtils.showToast(activity, "登录成功！")
        HHADSDK.flushUserInfo(activity, LoginFinishListener(activity))
    }
}
