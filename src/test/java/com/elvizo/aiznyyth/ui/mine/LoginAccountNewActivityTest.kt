/*
 * Covers the account-and-password login screen. It checks the agreement and empty-field gates,
 * sign-in with an account created directly through AccountApiClient, the "test" account whose
 * password the test supplies in the "trackz.test.password" system property, and the links to other
 * screens. The activity is built in a field initializer, so each test instance has its own screen.
 * After each test, TrackManager logs out and the property is cleared, so no sign-in state or
 * password carries over.
 */
package com.elvizo.aiznyyth.ui.mine

import app.network.AccountApiClient
import com.hhjz.adlib.HHADSDK
import com.svkj.lib_trackz.TrackManager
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testing.AppRule

@RunWith(RobolectricTestRunner::class)
class LoginAccountNewActivityTest {
    @get:Rule val app = AppRule()
    private val activity = Robolectric.buildActivity(LoginAccountNewActivity::class.java).setup().get()
    private val b = activity.mViewDataBinding

    @After
    fun signOut() {
        TrackManager.getInstance().logout()
        System.clearProperty("trackz.test.password")
    }

    private fun login(name: String, password: String) {
        b.accountInput.setText(name)
        b.passwordInput.setText(password)
        b.tvLogin.performClick()
        // Polls for up to about 5 s, idling the main looper, and returns as soon as the screen
        // finishes or any toast appears. Callers must reset the toast first, or an old toast ends
        // the wait at once.
        repeat(500) { ShadowLooper.idleMainLooper(); if (activity.isFinishing || ShadowToast.getTextOfLatestToast() != null) return; Thread.sleep(10) }
    }

    /**
     * Creates the account through the API instead of the UI, with password "pw1". execute() runs
     * the call on the calling thread, so the account exists before the login attempt.
     */
    private fun register(name: String) = AccountApiClient.instance.api.register(AccountApiClient.instance.createRequestBody(
        mapOf("userName" to name, "password" to "pw1", "userUuid" to "other", "packageName" to activity.packageName, "channel" to "4"))).execute()

    @Test
    fun agreementAndBothFieldsRequired() {
        b.tvLogin.performClick()
        assertEquals("请先勾选同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast())
        b.ivAgree.performClick()
        // The agreement state is held as the checkbox view's selected flag.
        assertTrue(b.ivAgree.isSelected)
        b.tvLogin.performClick()
        assertEquals("请输入账号或密码", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun registeredAccountSignsInAndWrongPasswordIsRefused() {
        val name = "user" + System.nanoTime()
        register(name)
        b.ivAgree.performClick()
        login(name, "wrong")
        assertEquals("登录失败,请检查账号密码是否正确", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // A refused login leaves the stored user a visitor.
        assertTrue(HHADSDK.getUserInfo(activity).isVisitor)
        // Clears the failure toast, so the next login() waits for the outcome of the correct
        // password.
        ShadowToast.reset()
        login(name, "pw1")
        repeat(500) { ShadowLooper.idleMainLooper(); if (activity.isFinishing) return@repeat; Thread.sleep(10) }
        assertTrue(activity.isFinishing)
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertEquals(name, HHADSDK.getUserInfo(activity).nikeName)
        assertFalse(HHADSDK.getUserInfo(activity).isVisitor)
    }

    @Test
    fun testAccountSignsInThroughTrackManager() {
        // Sets the password that the "test" account will accept; any other password is refused, as
        // the next lines show.
        System.setProperty("trackz.test.password", "secret")
        b.ivAgree.performClick()
        login("test", "bad")
        assertEquals("登录失败,请检查账号密码是否正确", ShadowToast.getTextOfLatestToast())
        login("test", "secret")
        assertTrue(activity.isFinishing)
        // The special account marks the stored user as a test user rather than a normal signed-in
        // one.
        assertTrue(HHADSDK.getUserInfo(activity).isTestUser)
    }

    @Test
    fun linksOpenRegisterPhoneLoginAndPages() {
        b.tvRegister.performClick()
        assertEquals(CreateAccountActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        b.tvPrivacyPolicy.performClick()
        // The privacy link opens its page with type 1; the same value shows up for the privacy row
        // in MineFragmentTest.
        assertEquals(1, shadowOf(activity).nextStartedActivity.getIntExtra("type", -1))
        b.tvPhoneLogin.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Switching to phone login also finishes this screen.
        assertTrue(activity.isFinishing)
    }
}
