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
import com.galrozo.qingshaonian.TeenagerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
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
        ShadowLooper.idleMainLooper()
        return main.mineFragment!!.mViewDataBinding
    }

    private fun waitFor(cond: () -> Boolean) = AppFlow.until(done = cond)

    private fun edits(v: View): List<EditText> = when (v) {
        is EditText -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { edits(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun visitorTabShowsRowsAndRefreshesOnReturn() {
        app.settings("telNumber" to "客服电话_400123")
        val b = openMine()
        assertEquals(listOf("立即登录", "未登录", "立即登录"), listOf(b.tvNickname.text, b.tvLoginStatus.text, b.tvLoginAction.text).map { it.toString() })
        assertEquals("未认证", b.tvRealName.text.toString())
        assertEquals("开启青少年模式", b.tvTeenMode.text.toString())
        assertEquals(View.VISIBLE, b.llContactUs.visibility)
        assertTrue(ShadowLog.getLogsForTag("HHADSDK").any { it.msg.contains("我的信息流") })
        b.consLogin.performClick()
        val login = shadowOf(main).nextStartedActivityForResult
        assertEquals(LoginAccountNewActivity::class.java.name, login.intent.component!!.className)
        main.getSharedPreferences("hhadsdk_user", 0).edit().putBoolean("visitor", false).putBoolean("testUser", true).commit()
        AdThrottle.getInstance().lastLoadTime = 0
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper()
        assertTrue(ShadowLog.getLogsForTag("HHADSDK").any { it.msg.contains("我的二级页面返回插屏") })
        assertEquals(listOf("测试账号", "已登录", "管理账号"), listOf(b.tvNickname.text, b.tvLoginStatus.text, b.tvLoginAction.text).map { it.toString() })
    }

    @Test
    fun closedSwitchHidesAccountRows() {
        app.settings("allSwitch" to "true", "telNumber" to "客服电话_400123")
        val b = openMine()
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(b.consLogin, b.llBottom, b.llContactUs).map { it.visibility })
    }

    @Test
    fun rowsOpenTheirScreens() {
        val b = openMine()
        val rows = listOf(b.llUserAgreement to WebViewActivity::class.java, b.llPrivacyPolicy to WebViewActivity::class.java,
            b.llFeedback to SuggestionActivity::class.java, b.llAboutUs to AboutUsActivity::class.java,
            b.llPermission to SecretSettingActivity::class.java, b.llTeenMode to TeenagerActivity::class.java,
            b.llSetting to LoginAccountNewActivity::class.java)
        val types = rows.map { (row, screen) ->
            row.performClick()
            val started = shadowOf(main).nextStartedActivityForResult.intent
            assertEquals(screen.name, started.component!!.className)
            started.getIntExtra("type", -1)
        }
        assertEquals(listOf(0, 1), types.take(2))
    }

    @Test
    fun realNameRowRunsIdCheckThenReportsVerified() {
        val b = openMine()
        b.llRealName.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val fields = edits(dialog.window!!.decorView)
        fields[0].setText("张三")
        fields[1].setText("110101199001011237")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { b.tvRealName.text.toString() == "已实名" }
        b.llRealName.performClick()
        assertEquals("您已实名认证成功", ShadowToast.getTextOfLatestToast())
    }
}
