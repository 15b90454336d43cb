/*
 * Requests a verification code for the typed phone number through the tracking SDK, and
 * VerifyCodeCallback, wrapped in TrackResultCallbackAdapter, receives the result. An empty number
 * only shows a toast.
 */
package app.mine.click

import android.view.View
import com.elvizo.aiznyyth.ui.mine.LoginActivity
import com.svkj.lib_trackz.TrackManager
import app.network.TrackResultCallbackAdapter
import app.util.ToastUtils

class SendCodeClick(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.binding.phoneValue.text.isEmpty()) {
            ToastUtils.showToast(activity, "请先输入手机号")
        } else {
            // The countdown starts before the request is sent, whatever the request's outcome.
            activity.countDownTimer.start()
            TrackManager.getInstance().getVerificationCode(activity.binding.phoneValue.text.toString(), TrackResultCallbackAdapter(VerifyCodeCallback(activity)))
        }
    }
}
