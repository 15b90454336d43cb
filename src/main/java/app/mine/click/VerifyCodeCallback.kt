/*
 * Reports the result of a verification-code request on the login screen; on error it shows the
 * server message or a default text, then resets the countdown.
 */
package app.mine.click

import android.util.Log
import android.widget.Toast
import app.network.callback.ResultCallback
import com.elvizo.aiznyyth.ui.mine.LoginActivity

class VerifyCodeCallback(private val activity: LoginActivity) : ResultCallback {
    override fun onSuccess(t: Any?) {
        Toast.makeText(activity, "获取验证码成功", Toast.LENGTH_SHORT).show()
    }

    override fun onError(code: String?, msg: String?, other: String?) {
        Toast.makeText(activity, msg ?: "获取验证码失败", Toast.LENGTH_SHORT).show()
        // The timer is cancelled before the text is set to -1, so no later tick runs after the
        // reset.
        activity.countDownTimer.cancel()
        activity.updateCountdownText(-1)
        Log.d(activity.tag, "onError: $code = $msg = null")
    }
}
