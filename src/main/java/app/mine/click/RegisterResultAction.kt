/*
 * Receives the register outcome and first turns off the loading view that RegisterClick turned on.
 * Success toasts and closes the create-account screen, while failure toasts and logs the message.
 */
package app.mine.click

import android.util.Log
import com.elvizo.aiznyyth.ui.mine.CreateAccountActivity
import app.util.ToastUtils

class RegisterResultAction(private val activity: CreateAccountActivity) : (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, message: String?) {
        activity.showTransLoadingView(false)
        if (success) {
            ToastUtils.showToast(activity, "注册成功")
            activity.finish()
        } else {
            // A null message appears as "null" in both the toast and the log through string
            // templates.
            ToastUtils.showToast(activity, "注册失败:$message")
            Log.e("登录注册SDK-注册", "失败原因:$message")
        }
    }
}
