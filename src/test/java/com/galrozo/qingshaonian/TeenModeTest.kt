/*
 * Checks teen mode from app start through MainActivity. Covered are the offer dialog, switching
 * the mode on and off from the Mine tab, the gates before voice chat and role calls, and the daily
 * time limit kept by UsageLimitService. The mode lives in the "JUZHEN_Account_DATA_YOUMENG"
 * preferences: booleanKey holds the daily minutes, passwordKey the password, and usedDay the day
 * that usage counts for. Each test starts with AppFlow.startToMain. It then builds every following
 * screen or service from the exact intent the code under test started.
 */
package com.galrozo.qingshaonian

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import app.dialog2.AdDialogHelper
import app.dialog2.SharedCacheHolder
import app.shared.utils.AppUtils
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.databinding.ActivityMainBinding
import com.elvizo.aiznyyth.databinding.FragmentMineBinding
import com.elvizo.aiznyyth.ui.role.RoleKit
import com.elvizo.aiznyyth.ui.MainActivity
import com.galrozo.qingshaonian.dialog.TeenagerDialog
import com.galrozo.qingshaonian.service.UsageLimitService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testing.AppFlow
import testing.AppRule
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TeenModeTest {
    /**
     * Named app here; settings() points the ad SDK at changed values for one test.
     */
    @get:Rule val app = AppRule()

    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("JUZHEN_Account_DATA_YOUMENG", 0)

    /**
     * Writes the preferences directly so the app starts with the mode on, using password 1234 and
     * the given minutes.
     */
    private fun teenOn(minutes: String) = prefs.edit().putString("booleanKey", minutes).putString("passwordKey", "1234").commit()

    /**
     * Null when no offer dialog has been shown.
     */
    private fun dialog(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("teenagerDialog") as TeenagerDialog?

    private fun submit(a: Activity, vararg pass: String) {
        // The second field is filled only when two passwords are given, as in the mode-on flow.
        a.findViewById<EditText>(R.id.qsn_et_password).setText(pass[0])
        if (pass.size > 1) a.findViewById<EditText>(R.id.qsn_et_password_again).setText(pass[1])
        a.findViewById<View>(R.id.qsn_btn_submit).performClick()
    }

    @Test
    fun startWithTeenModeOffOffersItAndConfirmOpensTeenagerActivity() {
        val main = AppFlow.startToMain()
        val view = dialog(main)!!.requireView()
        assertTrue("控制时长，自定义时间" in AppFlow.texts(view))
        // Drops the starts made during launch, so the next started activity is the one from the
        // confirm button.
        shadowOf(main).clearNextStartedActivities()
        view.findViewById<View>(R.id.qsn_btn_confirm).performClick()
        assertEquals(TeenagerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    private fun mine(main: MainActivity): FragmentMineBinding {
        (main.mViewDataBinding as ActivityMainBinding).tabMine.performClick()
        // Lets the fragment switch finish before its binding is read.
        ShadowLooper.idleMainLooper()
        return main.mineFragment!!.mViewDataBinding
    }

    @Test
    fun mineRowTurnsTeenModeOnWithAPasswordEnteredTwiceAndTheChosenMinutes() {
        val main = AppFlow.startToMain()
        val row = mine(main)
        assertEquals("开启青少年模式", row.tvTeenMode.text.toString())
        row.llTeenMode.performClick()
        // The Mine row starts TeenagerActivity for a result.
        val teen = Robolectric.buildActivity(TeenagerActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        // Chooses 60 minutes, which is the value expected in the preferences and the service
        // intent below.
        teen.findViewById<View>(R.id.qsn_rb_60).performClick()
        teen.findViewById<View>(R.id.qsn_btn_open).performClick()
        val set = shadowOf(teen).nextStartedActivityForResult.intent
        // isSet true with isTeenager false marks the screen as setting a new password.
        assertTrue(set.getBooleanExtra("isSet", false) && !set.getBooleanExtra("isTeenager", true))
        val screen = Robolectric.buildActivity(SetPasswordActivity::class.java, set).setup().get()
        // Mismatched entries show a toast, store nothing and keep the screen open.
        submit(screen, "1234", "1235")
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast())
        assertFalse(AppUtils.isTeenagerModeSet(screen) || screen.isFinishing)
        submit(screen, "1234", "1234")
        assertTrue(screen.isFinishing)
        assertEquals(listOf("60", "1234"), listOf("booleanKey", "passwordKey").map { prefs.getString(it, null) })
        // Turning the mode on starts the usage service with the chosen limit.
        assertEquals(60L, shadowOf(main.application).nextStartedService.getLongExtra("max_minutes", 0))
        // Handing RESULT_OK back to TeenagerActivity finishes it too.
        shadowOf(teen).receiveResult(set, Activity.RESULT_OK, null)
        assertTrue(teen.isFinishing)
        (main.mViewDataBinding as ActivityMainBinding).tabHome.performClick()
        // The row text is read again after leaving the tab, and now offers to close the mode.
        assertEquals("关闭青少年模式", mine(main).tvTeenMode.text.toString())
    }

    @Test
    fun withTeenModeOnVoiceChatAndRoleCallGatesOpenThePasswordScreen() {
        teenOn("40")
        app.settings("allSwitch" to "true")
        // With agreement not yet given, voice chat first shows the agreement dialog that is
        // accepted below.
        AdDialogHelper.agreed = false
        SharedCacheHolder.cache.clear()
        // Exactly one role, so the role list has the single child that is clicked below.
        RoleKit.store().addItems(-1, arrayOf(RoleKit.role("小美")), false)
        // Granted so that voice chat goes on to the teen gate instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val main = AppFlow.startToMain()
        // Waits for the notice dialog, checks its second shown text, confirms it, and returns the
        // activity started by that confirm.
        fun gate(): Intent {
            RoleKit.until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            val sure = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            assertTrue(AppFlow.texts(sure.window!!.decorView)[1].startsWith("该模块暂不对青少年开放"))
            shadowOf(main).clearNextStartedActivities()
            sure.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            ShadowLooper.idleMainLooper()
            return shadowOf(main).nextStartedActivity
        }
        main.homeFragment!!.mViewDataBinding.btnVoiceChat.performClick()
        RoleKit.until { ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_agree) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_agree).performClick()
        val fromHome = gate()
        (main.mViewDataBinding as ActivityMainBinding).tabRole.performClick()
        ShadowLooper.idleMainLooper()
        RoleKit.until { main.roleFragment!!.mViewDataBinding.recyclerList.childCount == 1 }
        main.roleFragment!!.mViewDataBinding.recyclerList.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val fromRole = gate()
        SharedCacheHolder.cache.clear()
        // Both gates open SetPasswordActivity to check the existing password (isSet false,
        // isTeenager true).
        for (i in listOf(fromHome, fromRole)) {
            assertEquals(SetPasswordActivity::class.java.name, i.component!!.className)
            assertTrue(!i.getBooleanExtra("isSet", true) && i.getBooleanExtra("isTeenager", false))
        }
    }

    @Test
    fun startWithTeenModeOnEndsTheAppWhenTodaysMinutesAreUsedUpAcrossStarts() {
        // A limit of 2 minutes means 120 s of use per day.
        teenOn("2")
        val main = AppFlow.startToMain()
        // No offer dialog appears while the mode is already on.
        assertNull(dialog(main))
        val intent = shadowOf(main.application).nextStartedService
        assertEquals(2L, intent.getLongExtra("max_minutes", 0))
        // Every start reuses the intent MainActivity sent, including its max_minutes.
        fun start() = Robolectric.buildService(UsageLimitService::class.java, intent).create().startCommand(0, 1)
        // 90 s are used and the service is destroyed; the next start must add onto them.
        start().also { ShadowLooper.idleMainLooper(90, TimeUnit.SECONDS) }.destroy()
        val again = start().get()
        // 90 + 29 = 119 s, still below 120, so nothing has stopped yet.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS)
        assertFalse(main.isFinishing || shadowOf(again).isStoppedBySelf)
        // One more second reaches 120 s: MainActivity finishes and the service stops itself.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(main.isFinishing && shadowOf(again).isStoppedBySelf)
        // Another start on the same day stops at once, because the limit is already used up.
        assertTrue(shadowOf(start().get()).isStoppedBySelf)
        // A past usedDay makes the count begin afresh, so the full 120 s are allowed again.
        prefs.edit().putString("usedDay", "2000-01-01").commit()
        val nextDay = start().get()
        ShadowLooper.idleMainLooper(119, TimeUnit.SECONDS)
        assertFalse(shadowOf(nextDay).isStoppedBySelf)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(shadowOf(nextDay).isStoppedBySelf)
    }

    @Test
    fun mineRowTurnsTeenModeOffWithTheRightPasswordAndRefusesAWrongOne() {
        teenOn("40")
        val main = AppFlow.startToMain()
        val row = mine(main)
        assertEquals("关闭青少年模式", row.tvTeenMode.text.toString())
        row.llTeenMode.performClick()
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertTrue(!intent.getBooleanExtra("isSet", true) && intent.getBooleanExtra("isTeenager", false))
        val screen = Robolectric.buildActivity(SetPasswordActivity::class.java, intent).setup().get()
        // When checking an existing password, the second field is hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.qsn_et_password_again).visibility)
        submit(screen, "4321")
        // A wrong password shows a toast and leaves the mode on and the screen open.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertTrue(AppUtils.isTeenagerModeSet(screen) && !screen.isFinishing)
        submit(screen, "1234")
        assertTrue(screen.isFinishing)
        // The right password clears both the mode and the stored password.
        assertFalse(AppUtils.isTeenagerModeSet(screen) || AppUtils.getTeenagerPassword(screen) != null)
        // Turning the mode off stops the usage service.
        assertEquals(UsageLimitService::class.java.name, shadowOf(main.application).nextStoppedService.component!!.className)
        (main.mViewDataBinding as ActivityMainBinding).tabHome.performClick()
        assertEquals("开启青少年模式", mine(main).tvTeenMode.text.toString())
    }
}
