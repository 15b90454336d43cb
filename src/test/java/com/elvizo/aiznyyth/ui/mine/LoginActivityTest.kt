/*
 * Tests the phone-and-code and WeChat login screen. It is reached through the phone-login link of
 * the account login screen, so it starts with the intent that link builds. The submit button stays
 * dimmed at alpha 0.53 until the agreement is ticked and both fields are filled. The SMS code is
 * read from the TrackManager log, and sending it starts a 60-second countdown on the send button.
 * WeChat sign-in completes once an EB_WxLoginCode event is posted on the default EventBus. The
 * controller is kept so @After can destroy the activity after logging out.
 */
package com.elvizo.aiznyyth.ui.mine

import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.vip.bean.EB_WxLoginCode
import com.svkj.lib_trackz.TrackManager
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule val app = testing.AppRule()
    /**
     * Builds the account login screen, clicks its phone-login link and builds LoginActivity from
     * the started intent; setup() returns the controller.
     */
    private val controller = Robolectric.buildActivity(LoginAccountNewActivity::class.java).setup().get().let {
        it.mViewDataBinding.tvPhoneLogin.performClick()
        Robolectric.buildActivity(LoginActivity::class.java, shadowOf(it).nextStartedActivity).setup()
    }
    private val activity = controller.get()
    private val b = activity.binding

    @After
    fun signOut() {
        TrackManager.getInstance().logout()
        // Destroys the activity after each test, so it does not outlive its test.
        controller.destroy()
    }

    private fun waitFinished() {
        // Polls for up to about 5 s for the screen to finish, idling the main looper between
        // checks.
        repeat(500) { ShadowLooper.idleMainLooper(); if (activity.isFinishing) return; Thread.sleep(10) }
    }

    @Test
    fun submitDimmedUntilAgreedAndFilled() {
        assertEquals(0.53f, b.btnLogin.alpha)
        b.phoneValue.setText("13800000000")
        b.verifyValue.setText("1234")
        // Filled fields alone are not enough; the button stays dimmed until the agreement is
        // ticked.
        assertEquals(0.53f, b.btnLogin.alpha)
        b.ivAgree.performClick()
        assertEquals(1f, b.btnLogin.alpha)
        assertTrue(b.ivAgree.isSelected)
        b.verifyValue.setText("")
        // Emptying either field dims the button again.
        assertEquals(0.53f, b.btnLogin.alpha)
    }

    @Test
    fun smsCodeCountsDownAndSignsIn() {
        b.tvSendCode.performClick()
        // Sending a code without a phone number is refused with a toast and no countdown.
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast())
        b.phoneValue.setText("13800000000")
        b.tvSendCode.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast())
        // Once the code is sent, the button shows the remaining seconds, starting at 60, and stays
        // disabled.
        assertEquals("60", b.tvSendCode.text.toString())
        assertFalse(b.tvSendCode.isEnabled)
        // The real code is taken from the text after ": " in the last TrackManager log line.
        val code = ShadowLog.getLogsForTag("TrackManager").last().msg.substringAfter(": ")
        // Picks a wrong code that cannot match the real one: "000000", or "111111" if the real
        // code happens to be "000000".
        b.verifyValue.setText("000000".takeIf { it != code } ?: "111111")
        b.btnLogin.performClick()
        // Even with both fields filled, the agreement gate refuses the login first.
        assertEquals("请先勾选并同意协议", ShadowToast.getTextOfLatestToast())
        b.ivAgree.performClick()
        b.btnLogin.performClick()
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        b.verifyValue.setText(code)
        b.btnLogin.performClick()
        waitFinished()
        assertTrue(activity.isFinishing)
        assertEquals("13800000000", HHADSDK.getUserInfo(activity).phoneNo)
        // Advancing the clock 61 s runs past the 60-second countdown, after which the button is
        // restored and enabled.
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(61))
        assertEquals("获取验证码", b.tvSendCode.text.toString())
        assertTrue(b.tvSendCode.isEnabled)
    }

    @Test
    fun wechatCodeRoundTripSignsIn() {
        b.ivWechatLogin.performClick()
        // WeChat login is also gated on the agreement.
        assertEquals("请先勾选同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast())
        b.ivAgree.performClick()
        b.ivWechatLogin.performClick()
        // Posts the code event as if it came back from the WeChat login; the screen then signs in
        // and finishes.
        EventBus.getDefault().post(EB_WxLoginCode("wx-code"))
        waitFinished()
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast())
        assertFalse(HHADSDK.getUserInfo(activity).isVisitor)
        b.tvAccountLogin.performClick()
        // The account-login link leads back to LoginAccountNewActivity.
        assertEquals(LoginAccountNewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
