/*
 * Covers three screens. On the about-us page, the agreement rows open WebViewActivity with the
 * right title and a URL under SERVER_URL, and the test fetches that URL with OkHttp and expects
 * the title in the returned HTML. On the settings screen, the stored phone number is shown and
 * logging out turns the user back into a visitor. On the privacy-settings screen, the microphone
 * state follows the RECORD_AUDIO grant, and its button opens the system page for the app.
 */
package com.elvizo.aiznyyth.ui.mine

import android.Manifest
import android.provider.Settings
import android.widget.TextView
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.ui.WebViewActivity
import com.elvizo.aiznyyth.ui.sdkInfo.SecretSettingActivity
import com.galrozo.ailibrary.ConstantsPool
import com.hhjz.adlib.HHADSDK
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppRule

@RunWith(RobolectricTestRunner::class)
class MinePagesTest {
    @get:Rule val app = AppRule()

    @Test
    fun agreementPagesLoadTheServedPages() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        listOf(about.mViewDataBinding.firstRow to "用户协议", about.mViewDataBinding.secondRow to "隐私政策").forEach { (row, title) ->
            row.performClick()
            // Builds the web page from the intent the row started, so the title and URL come from
            // that intent's extras.
            val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(about).nextStartedActivity).setup().get()
            assertEquals(title, page.mViewDataBinding.tvWebTitle.text.toString())
            val url = shadowOf(page.mViewDataBinding.webView).lastLoadedUrl
            assertTrue(url.startsWith(ConstantsPool.SERVER_URL))
            // Performs a real HTTP request against the served page.
            val html = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
            assertTrue(html.contains(title))
        }
        about.mViewDataBinding.thirdRow.performClick()
        assertEquals(SecretSettingActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)
    }

    @Test
    fun settingShowsAccountAndSignsOut() {
        // Seeds a signed-in user with a phone number before SettingActivity is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("hhadsdk_user", 0).edit().putBoolean("visitor", false).putString("phoneNo", "13800000000").commit()
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("当前账号：13800000000", setting.mViewDataBinding.tvAccount.text.toString())
        setting.mViewDataBinding.tvLogout.performClick()
        // Logging out turns the stored user back into a visitor and closes the screen.
        assertTrue(HHADSDK.getUserInfo(setting).isVisitor)
        assertTrue(setting.isFinishing)
    }

    @Test
    fun privacySettingsShowPermissionStateAndOpenSystemSettings() {
        val controller = Robolectric.buildActivity(SecretSettingActivity::class.java).setup()
        val list = controller.get().findViewById<TextView>(R.id.tv_permission_list)
        assertTrue(list.text.contains("麦克风权限：未开启"))
        shadowOf(controller.get().application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The pause/resume cycle is what the test relies on to refresh the permission list after
        // the grant.
        controller.pause().resume()
        assertTrue(list.text.contains("麦克风权限：已开启"))
        controller.get().findViewById<TextView>(R.id.tv_open_settings).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(controller.get()).nextStartedActivity.action)
    }
}
