/*
 * Opens MainActivity's "mine" tab through AppFlow and checks the rows it shows. It covers a
 * visitor versus a signed-in user, and the "allSwitch" setting that hides account rows. It also
 * follows each row to the screen it opens, runs the real-name check dialog, and sends feedback
 * under the AI user. The feedback test then reads the stored feedback back from the server over
 * HTTP. AiSdk.userInfo is cleared before and after each test, so one test's AI user does not leak
 * into another.
 */
package com.elvizo.aiznyyth.ui.mine

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.dialog2.AdThrottle
import com.elvizo.aiznyyth.databinding.ActivityMainBinding
import com.elvizo.aiznyyth.databinding.FragmentMineBinding
import com.elvizo.aiznyyth.ui.MainActivity
import com.elvizo.aiznyyth.ui.WebViewActivity
import com.elvizo.aiznyyth.ui.sdkInfo.SecretSettingActivity
import com.galrozo.ailibrary.AiSdk
import com.galrozo.ailibrary.ConstantsPool
import com.galrozo.qingshaonian.TeenagerActivity
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testing.AppFlow
import testing.AppRule

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    @get:Rule val app = AppRule()
    private lateinit var main: MainActivity

    @Before
    @After
    fun forgetAiUser() {
        AiSdk.userInfo = null
    }

    private fun openMine(): FragmentMineBinding {
        main = AppFlow.startToMain()
        (main.mViewDataBinding as ActivityMainBinding).tabMine.performClick()
        // Idles the main looper after the tab click, so the fragment is shown and bound before its
        // binding is read.
        ShadowLooper.idleMainLooper()
        return main.mineFragment!!.mViewDataBinding
    }

    private fun waitFor(cond: () -> Boolean) = AppFlow.until(done = cond)

    /**
     * Collects every EditText under a view, depth first and in child order. The real-name dialog's
     * name and ID fields are found by position this way.
     */
    private fun edits(v: View): List<EditText> = when (v) {
        is EditText -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { edits(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun visitorTabShowsRowsAndRefreshesOnReturn() {
        app.settings("telNumber" to "客服电话_400123")
        val b = openMine()
        // A visitor sees the login prompt in the nickname, status and action texts.
        assertEquals(listOf("立即登录", "未登录", "立即登录"), listOf(b.tvNickname.text, b.tvLoginStatus.text, b.tvLoginAction.text).map { it.toString() })
        assertEquals("未认证", b.tvRealName.text.toString())
        assertEquals("开启青少年模式", b.tvTeenMode.text.toString())
        assertEquals(View.VISIBLE, b.llContactUs.visibility)
        // The feed ad of the tab is detected through its HHADSDK log line.
        assertTrue(ShadowLog.getLogsForTag("HHADSDK").any { it.msg.contains("我的信息流") })
        b.consLogin.performClick()
        val login = shadowOf(main).nextStartedActivityForResult
        assertEquals(LoginAccountNewActivity::class.java.name, login.intent.component!!.className)
        // Simulates a successful sign-in by writing the test-user flags before the login screen
        // returns.
        main.getSharedPreferences("hhadsdk_user", 0).edit().putBoolean("visitor", false).putBoolean("testUser", true).commit()
        // Resets the throttle, so the interstitial on returning from a sub-page loads and logs the
        // line checked below.
        AdThrottle.getInstance().lastLoadTime = 0
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper()
        assertTrue(ShadowLog.getLogsForTag("HHADSDK").any { it.msg.contains("我的二级页面返回插屏") })
        // After RESULT_OK the tab refreshes from the stored user and shows the test-account
        // labels.
        assertEquals(listOf("测试账号", "已登录", "管理账号"), listOf(b.tvNickname.text, b.tvLoginStatus.text, b.tvLoginAction.text).map { it.toString() })
    }

    @Test
    fun closedSwitchHidesAccountRows() {
        // With "allSwitch" set to "true", the login card, the bottom block and the contact row are
        // all GONE, even though a contact value is configured.
        app.settings("allSwitch" to "true", "telNumber" to "客服电话_400123")
        val b = openMine()
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(b.consLogin, b.llBottom, b.llContactUs).map { it.visibility })
    }

    @Test
    fun rowsOpenTheirScreens() {
        val b = openMine()
        // Pairs each row with the screen it should open. For a visitor, the settings row leads to
        // the login screen.
        val rows = listOf(b.llUserAgreement to WebViewActivity::class.java, b.llPrivacyPolicy to WebViewActivity::class.java,
            b.llFeedback to SuggestionActivity::class.java, b.llAboutUs to AboutUsActivity::class.java,
            b.llPermission to SecretSettingActivity::class.java, b.llTeenMode to TeenagerActivity::class.java,
            b.llSetting to LoginAccountNewActivity::class.java)
        val types = rows.map { (row, screen) ->
            row.performClick()
            val started = shadowOf(main).nextStartedActivityForResult.intent
            assertEquals(screen.name, started.component!!.className)
            // Records each screen's "type" extra, or -1 when there is none.
            started.getIntExtra("type", -1)
        }
        // The user-agreement page gets type 0 and the privacy page type 1.
        assertEquals(listOf(0, 1), types.take(2))
    }

    @Test
    fun realNameRowRunsIdCheckThenReportsVerified() {
        val b = openMine()
        b.llRealName.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The first field found is the name and the second the ID number.
        val fields = edits(dialog.window!!.decorView)
        fields[0].setText("张三")
        fields[1].setText("110101199001011237")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Verification finishes asynchronously, so the test waits for the label to change.
        waitFor { b.tvRealName.text.toString() == "已实名" }
        b.llRealName.performClick()
        // Once verified, clicking the row again only shows a toast saying verification already
        // succeeded.
        assertEquals("您已实名认证成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun feedbackRowSendsTheTextUnderTheSignedInUser() {
        val b = openMine()
        // Feedback needs the AI user, so the test waits until AiSdk has signed it in.
        waitFor { AiSdk.userInfo != null }
        b.llFeedback.performClick()
        val page = Robolectric.buildActivity(SuggestionActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        val text = page.mViewDataBinding.etSuggestion
        page.mViewDataBinding.tvSubmit.performClick()
        // Empty feedback is refused before any request is sent.
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast())
        text.setText("希望增加更多角色")
        val user = AiSdk.userId
        // Swapping in the user id "u0" makes the submit fail with "未登录". The page stays open and
        // keeps the typed text, so it can be resent.
        AiSdk.userId = "u0"
        page.mViewDataBinding.tvSubmit.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "未登录" }
        assertFalse(page.isFinishing)
        assertEquals("希望增加更多角色", text.text.toString())
        AiSdk.userId = user
        page.mViewDataBinding.tvSubmit.performClick()
        waitFor { page.isFinishing }
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        // Reads back the feedback stored under the account token. Exactly one entry proves the
        // failed "u0" attempt stored nothing.
        val token = main.getSharedPreferences("JUZHEN_Account_DATA", 0).getString("token", "")!!
        val answer = OkHttpClient().newCall(Request.Builder().url(ConstantsPool.SERVER_URL + "api/youmeng/feedback").header("Authorization", token).build()).execute()
        assertEquals(listOf("希望增加更多角色"), JsonParser.parseString(answer.body!!.string()).asJsonObject["data"].asJsonArray.map { it.asString })
    }
}
