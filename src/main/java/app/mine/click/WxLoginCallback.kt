/*
 * Takes the tracking SDK's WxLoginBean result for LoginActivity and behaves like
 * LoginSuccessCallback. It toasts on failure, and on success it toasts and has HHADSDK refresh
 * user info with LoginFinishListener.
 */
package app.mine.click

import com.hhjz.adlib.HHADSDK
import com.elvizo.aiznyyth.ui.mine.LoginActivity
import com.svkj.lib_trackz.bean.WxLoginBean
import com.svkj.lib_trackz.callback.OnTrackListener
import app.util.ToastUtils

class WxLoginCallback(private val activity: LoginActivity) : OnTrackListener<WxLoginBean> {
    /**
     * Here msg is declared non-null, unlike in LoginSuccessCallback, so the concatenation simply
     * yields the SDK text.
     */
    override fun onFailure(msg: String) {
        ToastUtils.showToast(activity, "" + msg)
    }

    override fun onSuccess(t: WxLoginBean?) {
        ToastUtils.showToast(activity, "登录成功！")
        HHADSDK.flushUserInfo(activity, LoginFinishListener(activity))
    }
}
