/*
 * Phone-number login screen that inflates its binding directly rather than through the MVVM base
 * and gives each control a listener class constructed with this activity. Its state sits in public
 * members (binding, agreed, countDownTimer, updateSubmitButton, updateCountdownText), so those
 * listeners can reach it. A 60-second CountDownTimer drives the send-code button, and a WeChat
 * login code arriving as an EB_WxLoginCode event is passed to TrackManager. onDestroy undoes the
 * EventBus registration and cancels the timer.
 */
package com.elvizo.aiznyyth.ui.mine

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.hhjz.adlib.vip.bean.EB_WxLoginCode
import com.elvizo.aiznyyth.databinding.ActivityLoginPhoneBinding
import com.svkj.lib_trackz.TrackManager
import app.mine.click.VerifyCodeClickListener
import app.mine.click.UserAgreementClickListener
import app.mine.click.WechatLoginClickListener
import app.mine.click.PhoneTextWatcher
import app.mine.click.VerifyTextWatcher
import app.mine.click.WxLoginCallback
import app.mine.click.LoginActivityPolicyClick
import app.mine.click.LoginActivityAgreeToggleClick
import app.mine.click.SendCodeClick
import app.mine.click.SwitchToAccountLoginClick
import app.mine.util.StatusBarUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : AppCompatActivity() {

    val tag = "LoginActivity"

    lateinit var binding: ActivityLoginPhoneBinding

    /**
     * Agreement flag: it starts false, is mirrored into ivAgree.isSelected in onCreate, and
     * updateSubmitButton requires it.
     */
    var agreed = false

    var countdownSeconds: Int = -1 // 当前倒计时时间（秒），-1 表示未在倒计时
    val countdownMillis: Long = 60000 // 总倒计时时间（毫秒）
    val tickMillis: Long = 1000 // 间隔时间（毫秒）

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setup(this)

        binding = ActivityLoginPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Paired with unregister in onDestroy; without it onEventMainThread never receives the
        // WeChat code.
        EventBus.getDefault().register(this)

        // 设置初始状态
        binding.ivAgree.isSelected = agreed

        binding.ivAgree.setOnClickListener(LoginActivityAgreeToggleClick(this))
        binding.tvSendCode.setOnClickListener(SendCodeClick(this))
        binding.phoneValue.addTextChangedListener(PhoneTextWatcher(this))
        binding.verifyValue.addTextChangedListener(VerifyTextWatcher(this))
        binding.btnLogin.setOnClickListener(VerifyCodeClickListener(this))
        binding.ivWechatLogin.setOnClickListener(WechatLoginClickListener(this))
        binding.tvUserAgreement.setOnClickListener(UserAgreementClickListener(this))
        binding.tvPrivacyPolicy.setOnClickListener(  LoginActivityPolicyClick(this))

        binding.tvAccountLogin.setOnClickListener(   SwitchToAccountLoginClick(this))

    }

    /**
     * The button is dimmed to alpha 0.53 unless the agreement is ticked and both fields hold text.
     * Only alpha changes, so the button stays clickable.
     */
    fun updateSubmitButton() {
        val isVerified = agreed && binding.phoneValue.text.isNotEmpty() &&
                binding.verifyValue.text.isNotEmpty()
        binding.btnLogin.alpha = if (isVerified) 1f else 0.53f
    }

    /**
     * Declared after countdownMillis and tickMillis because property initializers run top to
     * bottom; placed earlier, the timer would be built with both still 0. Integer division turns
     * the remaining millis into whole seconds, so 59,400 ms shows 59.
     */
    val countDownTimer = object : CountDownTimer(countdownMillis, tickMillis) {
        override fun onFinish() {
            updateCountdownText(-1)
            println("Countdown finished!")
        }

        override fun onTick(millisUntilFinished: Long) {
            val secondsRemaining = (millisUntilFinished / tickMillis).toInt()
            updateCountdownText(secondsRemaining)
            println("Seconds remaining: $secondsRemaining")
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateCountdownText(seconds: Int) {
        countdownSeconds = seconds
        val verifyButton: TextView = binding.tvSendCode
        if (countdownSeconds < 0) {
            verifyButton.text = "获取验证码"
            verifyButton.setTextColor(Color.parseColor("#E09D0C"))
            verifyButton.isEnabled = true
        } else {
            verifyButton.text = "$seconds"
            verifyButton.setTextColor(Color.parseColor("#BEBEBE"))
            verifyButton.isEnabled = false
        }

        if (countdownSeconds >= 0) {
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loginCode: EB_WxLoginCode) {
        val code: String = loginCode.code
        TrackManager.getInstance().loginByWx(code, WxLoginCallback(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Cancelling stops pending ticks from writing to the views of a destroyed activity.
        countDownTimer.cancel()
    }
}
