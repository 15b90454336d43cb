/*
 * Runs the teen-mode password screen from its intent extras. isSet chooses between typing a new
 * password twice and checking the stored one, and isTeenager chooses between switching the mode
 * off and switching it on. Switching on stores the minutes under booleanKey and the password under
 * passwordKey in the JUZHEN_Account_DATA_YOUMENG prefs, then starts UsageLimitService; switching
 * off removes both keys and stops the service. RESULT_OK tells the launching screen that the
 * change was made.
 */
package com.galrozo.qingshaonian

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.shared.utils.AppUtils
import app.util.ToastUtils
import com.elvizo.aiznyyth.R
import com.galrozo.qingshaonian.service.UsageLimitService

/**
 * isSet: a new password is entered twice, else the stored one is checked. isTeenager: teen mode is
 * on and is turned off, else it is turned on with the extra max_minutes; the usage limit starts or
 * stops with it.
 */
class SetPasswordActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.qsn_activity_set_password)
        val isSet = intent.getBooleanExtra("isSet", false)
        val isTeenager = intent.getBooleanExtra("isTeenager", false)
        val etPassword = findViewById<EditText>(R.id.qsn_et_password)
        val etAgain = findViewById<EditText>(R.id.qsn_et_password_again)
        findViewById<TextView>(R.id.qsn_tv_title).text = if (isSet) "设置密码" else "输入密码"
        etAgain.visibility = if (isSet) View.VISIBLE else View.GONE

        findViewById<View>(R.id.qsn_btn_submit).setOnClickListener {
            val pass = etPassword.text.toString()
            if (isSet) {
                // Only the new-password path rejects an empty entry.
                if (pass.isEmpty()) {
                    ToastUtils.showToast(this, "请输入密码")
                    return@setOnClickListener
                }
                if (pass != etAgain.text.toString()) {
                    ToastUtils.showToast(this, "两次输入的密码不一致")
                    return@setOnClickListener
                }
            } else if (pass != AppUtils.getTeenagerPassword(this)) {
                ToastUtils.showToast(this, "密码错误")
                return@setOnClickListener
            }
            val editor = getSharedPreferences("JUZHEN_Account_DATA_YOUMENG", MODE_PRIVATE).edit()
            if (isTeenager) {
                editor.remove("booleanKey").remove("passwordKey").apply()
                stopService(Intent(this, UsageLimitService::class.java))
                ToastUtils.showToast(this, "青少年模式已关闭")
            } else {
                // Without the extra, 40 minutes is used.
                val minutes = intent.getLongExtra("max_minutes", 40)
                // The minutes are stored as a string, for example 40 becomes "40".
                editor.putString("booleanKey", minutes.toString())
                    .putString("passwordKey", pass).apply()
                startService(Intent(this, UsageLimitService::class.java).putExtra("max_minutes", minutes))
                ToastUtils.showToast(this, "青少年模式已开启")
            }
            // Reached only after a change has been applied, so TeenagerActivity closes itself on
            // this result.
            setResult(RESULT_OK)
            finish()
        }
    }
}
