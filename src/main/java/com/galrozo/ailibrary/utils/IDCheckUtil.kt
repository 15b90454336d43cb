package com.galrozo.ailibrary.utils

import android.app.AlertDialog
import android.content.Context
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import app.util.ToastUtils
import com.galrozo.ailibrary.AiSdk
import com.galrozo.ailibrary.bean.UserInfo
import com.galrozo.ailibrary.net.OnResponseListener
import com.galrozo.ailibrary.net.YouMengServerApi

object IDCheckUtil {

    fun isChecked(context: Context): Boolean = AiSdk.aiInit?.isChecked(context) == true

    /**
     * Asks for the name and ID number and sends them to the server, which records the real-name
     * status in the user info. done runs only once the server has accepted them; a refusal shows
     * its reason and keeps the dialog open.
     */
    fun showIdCardDialog(context: Context, done: () -> Unit) {
        val name = EditText(context).apply { hint = "请输入真实姓名" }
        val idCard = EditText(context).apply {
            hint = "请输入身份证号"
            inputType = InputType.TYPE_CLASS_TEXT
        }
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(name)
            addView(idCard)
        }
        val dialog = AlertDialog.Builder(context)
            .setTitle("实名认证")
            .setView(layout)
            .setNegativeButton("取消", null)
            .setPositiveButton("提交", null)
            .show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            YouMengServerApi.realName(name.text.toString().trim(), idCard.text.toString().trim(), object : OnResponseListener {
                override fun onError(errorCode: String?, errorMessage: String?, errorDetail: String?) {
                    ToastUtils.showToast(context, errorMessage ?: "认证失败")
                }

                override fun onSuccess(obj: Any?) {
                    AiSdk.userInfo = obj as UserInfo?
                    ToastUtils.showToast(context, "实名认证成功")
                    dialog.dismiss()
                    done()
                }
            })
        }
    }
}
