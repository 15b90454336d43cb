/*
 * Submits the entered phone number and code through TrackManager only after the user has agreed to
 * the terms; otherwise it shows a reminder toast.
 */
package app.mine.click

import android.view.View
import app.util.ToastUtils
import com.elvizo.aiznyyth.ui.mine.LoginActivity
import com.svkj.lib_trackz.TrackManager

class VerifyCodeClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (activity.agreed) {
            TrackManager.getInstance().submitVerificationCode(
                activity.binding.phoneValue.text.toString(),
                activity.binding.verifyValue.text.toString(),
                LoginSuccessCallback(activity)
            )
        } else {
            ToastUtils.showToast(activity, "请先勾选并同意协议")
        }
    }
}
