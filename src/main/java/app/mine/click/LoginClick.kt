/*
 * Handles the account login button. It checks the agree checkbox, then reads the account and
 * password fields and sends them to the account server. Both fields must be non-empty, or a toast
 * asks for them. The request is enqueued asynchronously after the transparent loading view is
 * turned on, and LoginAccountResultAction receives the outcome through JsonResponseCallback.
 */
package app.mine.click

import android.text.TextUtils
import android.view.View
import com.hhjz.adlib.HHADSDK
import com.elvizo.aiznyyth.ui.mine.LoginAccountNewActivity
import com.svkj.lib_trackz.TrackManager
import app.network.AccountApiClient
import app.dialog2.JsonResponseCallback
import app.network.TrackVoidCallbackAdapter
import app.util.ToastUtils

class LoginClick(private val activity: LoginAccountNewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = activity.mViewDataBinding
        // Agreement is checked first, so an unchecked box blocks login even when both fields are
        // empty.
        if (!binding.agreeCheck.isSelected) {
            ToastUtils.showToast(activity, "请先勾选同意《用户协议》和《隐私政策》")
        } else {
            val userAccount = binding.accountInput.text.toString()
            val userPwd = binding.passwordInput.text.toString()

            if (!TextUtils.isEmpty(userAccount) && !TextUtils.isEmpty(userPwd)) {
                // the "test" account logs in through the tracking SDK instead of the account server
                if (userAccount == "test") {
                    // This branch turns on no loading view, and the callback is wrapped in
                    // TrackVoidCallbackAdapter before it is handed to testLogin.
                    LoginAccountCallback(activity).also {
                        TrackManager.getInstance().testLogin(userAccount, userPwd, TrackVoidCallbackAdapter(it))
                    }
                } else {
                    activity.showTransLoadingView(true)
                    val callback = LoginAccountResultAction(activity)
                    val api = AccountApiClient.instance.api
                    // LinkedHashMap iterates in insertion order, so createRequestBody gets
                    // userName, password, userUuid, packageName and channel in that order.
                    val map: MutableMap<String, Any?> = LinkedHashMap()
                    map["userName"] = userAccount
                    map["password"] = userPwd
                    map["userUuid"] = HHADSDK.getUserInfo(activity).userUuid
                    map["packageName"] = activity.packageName
                    // The channel is sent as the string "4", the same value RegisterClick sends.
                    map["channel"] = "4"
                    api.login(AccountApiClient.instance.createRequestBody(map))
                        .enqueue(JsonResponseCallback(callback))
                }
            } else {
                ToastUtils.showToast(activity, "请输入账号或密码")
            }
        }
    }
}
