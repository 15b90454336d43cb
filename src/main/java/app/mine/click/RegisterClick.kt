/*
 * Handles the register button on the create-account screen. It requires the agree checkbox, then a
 * non-empty account, password and confirmation, then a matching confirmation, before it calls the
 * register endpoint. The result arrives asynchronously through JsonResponseCallback in
 * RegisterResultAction, which turns off the loading view switched on here.
 */
package app.mine.click

import android.text.TextUtils
import android.view.View
import com.hhjz.adlib.HHADSDK
import com.elvizo.aiznyyth.ui.mine.CreateAccountActivity
import app.network.AccountApiClient
import app.dialog2.JsonResponseCallback
import app.util.ToastUtils

class RegisterClick(private val activity: CreateAccountActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = activity.mViewDataBinding
        if (!binding.agreeCheck.isSelected) {
            ToastUtils.showToast(activity, "请先勾选同意《用户协议》和《隐私政策》")
        } else {
            val userAccount = binding.accountInput.text.toString()
            val userPwd = binding.passwordInput.text.toString()
            val userRepeatPwd = binding.confirmPasswordInput.text.toString()
            // Whichever field is empty, even if it is only the confirmation, the same toast asking
            // for account or password appears.
            if (!TextUtils.isEmpty(userAccount) && !TextUtils.isEmpty(userPwd) && !TextUtils.isEmpty(userRepeatPwd)) {
                // the "test" account is reserved and always reported as taken
                if (userAccount == "test") {
                    activity.showToast("该账号已被注册")
                } else if (userPwd != userRepeatPwd) {
                    ToastUtils.showToast(activity, "请输入相同的密码")
                } else {
                    activity.showTransLoadingView(true)
                    val callback = RegisterResultAction(activity)
                    val api = AccountApiClient.instance.api
                    // The body matches LoginClick's field for field, including channel "4", and
                    // only the endpoint called differs.
                    val map: MutableMap<String, Any?> = LinkedHashMap()
                    map["userName"] = userAccount
                    map["password"] = userPwd
                    map["userUuid"] = HHADSDK.getUserInfo(activity).userUuid
                    map["packageName"] = activity.packageName
                    map["channel"] = "4"
                    api.register(AccountApiClient.instance.createRequestBody(map))
                        .enqueue(JsonResponseCallback(callback))
                }
            } else {
                ToastUtils.showToast(activity, "请输入账号或密码")
            }
        }
    }
}
