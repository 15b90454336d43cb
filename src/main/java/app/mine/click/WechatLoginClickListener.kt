/*
 * Sends a WeChat OpenSDK authorization request with the snsapi_userinfo scope once the user has
 * agreed to the terms; otherwise it shows a reminder toast.
 */
package app.mine.click

import android.view.View
import app.util.ToastUtils
import com.hhjz.adlib.HHADSDK
import com.elvizo.aiznyyth.ui.mine.LoginActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth

class WechatLoginClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (activity.agreed) {
            // The state is the click time in milliseconds, sent as text with the request.
            val state = System.currentTimeMillis()
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "$state"
            HHADSDK.getWxApi(activity).sendReq(req)
        } else {
            ToastUtils.showToast(activity, "请先勾选同意《用户协议》和《隐私政策》")
        }
    }
}
