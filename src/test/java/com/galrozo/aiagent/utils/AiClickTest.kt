/*
 * Tests AiClick's gates on host-app state: login status, the per-type usage quota, and the
 * real-name check that runs an action only after the server accepts the ID. startAi and finishAi
 * bracket every test around a bare Activity. Quotas come from the settings the rule sets, and
 * usage counts are read from the account SharedPreferences.
 */
package com.galrozo.aiagent.utils

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.elvizo.aiznyyth.ui.mine.LoginAccountNewActivity
import com.galrozo.ailibrary.AiSdk
import com.galrozo.ailibrary.await
import com.galrozo.ailibrary.finishAi
import com.galrozo.ailibrary.startAi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import testing.AppRule

@RunWith(RobolectricTestRunner::class)
class AiClickTest {
    @get:Rule val rule = AppRule()
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // startAi here and finishAi in tearDown set up and close the SDK for each test.
        startAi()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() = finishAi()

    @Test
    fun aVisitorGoesToTheLoginScreen() {
        assertFalse(AiClick.isLogin(activity))
        AiClick.toLogin(activity)
        assertEquals(LoginAccountNewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The user counts as logged in once the hhadsdk_user prefs hold visitor=false; a visitor
        // is sent to LoginAccountNewActivity.
        activity.getSharedPreferences("hhadsdk_user", 0).edit().putBoolean("visitor", false).commit()
        assertTrue(AiClick.isLogin(activity))
    }

    @Test
    fun canUseSpendsTheHostsQuota() {
        rule.settings("aiChatNum" to "2", "aiVoiceNum" to "-1")
        // A chat quota of 2 grants the first two calls and refuses the third. The count saved in
        // the account prefs stays at 2, so the refused call is not counted. The call without a
        // type and the voice type with quota -1 still pass.
        assertEquals(listOf(true, true, false), List(3) { AiClick.canUse(activity, AiClick.aiTypeChat) })
        assertTrue(AiClick.canUse(activity))
        assertTrue(AiClick.canUse(activity, AiClick.aiTypeVoice))
        assertEquals(2, activity.getSharedPreferences("JUZHEN_Account_DATA", 0).getInt("aiChatNum", 0))
    }

    /**
     * Collects EditTexts depth-first in child order, so the name field comes before the ID field.
     */
    private fun edits(view: View): List<EditText> =
        if (view is EditText) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { edits(g.getChildAt(it)) } }.orEmpty()

    @Test
    fun idCheckRunsTheActionOnlyOnceTheServerAcceptsTheId() {
        var passed = 0
        AiClick.idCheck(activity) { passed++ }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val (name, id) = edits(shadowOf(dialog).view)
        name.setText("张三")
        id.setText("110105194912310021")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        await { ShadowToast.getTextOfLatestToast() != null }
        // The server rejects the first ID, so a toast shows and the action does not run. The same
        // dialog stays open for another try.
        assertEquals("姓名或身份证号不正确", ShadowToast.getTextOfLatestToast())
        assertEquals(0, passed)
        id.setText("11010519491231002X")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        await { passed == 1 }
        // Once the second ID is accepted, the action runs exactly once, the user info records a
        // real name, and the dialog closes.
        assertTrue(AiSdk.userInfo!!.hasRealName())
        assertFalse(dialog.isShowing)
    }
}
