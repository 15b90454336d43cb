/*
 * Exercises the registration screen as reached from the login screen's register link. Each attempt
 * fills the three inputs, clicks register and reads back the first toast the click produces. The
 * local checks are asserted first, then a real server round trip registers a unique name and
 * refuses the same name a second time.
 */
package com.elvizo.aiznyyth.ui.mine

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
class CreateAccountActivityTest {
    @get:Rule val app = AppRule()

    private fun open(): CreateAccountActivity {
        val login = Robolectric.buildActivity(LoginAccountNewActivity::class.java).setup().get()
        login.mViewDataBinding.tvRegister.performClick()
        // Builds the activity from the intent the login screen actually started, so it gets the
        // same extras as in real navigation.
        return Robolectric.buildActivity(CreateAccountActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
    }

    private fun register(activity: CreateAccountActivity, name: String, pwd: String, repeat: String): String? {
        // Resets the toast first, so a toast left over from an earlier attempt is not returned as
        // this attempt's result.
        ShadowToast.reset()
        val b = activity.mViewDataBinding
        b.accountInput.setText(name)
        b.passwordInput.setText(pwd)
        b.confirmPasswordInput.setText(repeat)
        b.tvRegister.performClick()
        // Polls up to 500 times, 10 ms apart (about 5 s), idling the main looper so server
        // callbacks can post their toast. The non-local return hands back the first toast found;
        // null means none appeared.
        repeat(500) { ShadowLooper.idleMainLooper(); ShadowToast.getTextOfLatestToast()?.let { return it }; Thread.sleep(10) }
        return null
    }

    @Test
    fun checksComeBeforeTheServer() {
        val activity = open()
        // The agreement check comes first: even with matching passwords, the only toast is the
        // agreement prompt.
        assertEquals("请先勾选同意《用户协议》和《隐私政策》", register(activity, "a", "b", "b"))
        activity.mViewDataBinding.ivAgree.performClick()
        // An empty repeat-password field is reported the same way as a missing account or
        // password.
        assertEquals("请输入账号或密码", register(activity, "a", "b", ""))
        assertEquals("该账号已被注册", register(activity, "test", "b", "b"))
        assertEquals("请输入相同的密码", register(activity, "a", "b", "c"))
    }

    @Test
    fun newNameRegistersAndTakenNameIsRefused() {
        // nanoTime makes the name unique, so repeated runs against the same server do not hit an
        // already-registered name.
        val name = "new" + System.nanoTime()
        val first = open()
        first.mViewDataBinding.ivAgree.performClick()
        assertEquals("注册成功", register(first, name, "pw", "pw"))
        assertTrue(first.isFinishing)
        val second = open()
        second.mViewDataBinding.ivAgree.performClick()
        assertEquals("注册失败:该账号已被注册", register(second, name, "pw", "pw"))
        // A refused registration keeps the screen open, while a successful one finishes it.
        assertFalse(second.isFinishing)
    }
}
