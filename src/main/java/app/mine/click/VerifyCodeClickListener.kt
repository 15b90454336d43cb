package app.mine.click

import android.view.View
import app.common.lib.core.utils.PrefsUtils
import com.elvizo.aiznyyth.ui.mine.LoginActivity
import com.svkj.lib_trackz.TrackManager

class VerifyCodeClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // Nothing is submitted until the agreement box is checked; phone and code are sent as
        // typed, untrimmed.
        if (activity.agreed) {
            TrackManager.getInstance().submitVerificationCode(
                activity.binding.etPhone.text.toString(),
                activity.binding.etCode.text.toString(),
                LoginSuccessCallback(activity)
            )
        } else {
            PrefsUtils.showToastShort(activity, "请先勾选并同意协议")
        }
    }
}
