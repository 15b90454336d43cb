package app.mine.click

import com.hhjz.adlib.HHADSDK
import com.elvizo.aiznyyth.ui.mine.LoginActivity
import com.svkj.lib_trackz.bean.WxLoginBean
import com.svkj.lib_trackz.callback.OnTrackListener
import lib.tool.base.app.util.PrefsUtils

class WxLoginCallback(private val activity: LoginActivity) : OnTrackListener<WxLoginBean> {
    override fun onFailure(msg: String) {
        PrefsUtils.showToast(activity, "" + msg)
    }

    /**
     * The returned WxLoginBean is not read. Only a toast and a user info flush follow.
     */
    override fun onSuccess(t: WxLoginBean?) {
        PrefsUtils.showToast(activity, "登录成功！")
        HHADSDK.flushUserInfo(activity, LoginFinishListener(activity))
    }
}
