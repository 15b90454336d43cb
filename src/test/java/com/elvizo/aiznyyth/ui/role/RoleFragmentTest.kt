/*
 * Tests the Role tab: the empty and filled layouts, each role's last-call label, the speech-speed
 * popup, and starting a call by tapping a role. Call records go straight into the Room DAO under
 * this device's id, and roles go into the cached store from RoleKit. A last call counts for a role
 * only when both its title and its voice match the role. The tab rereads its list when a screen it
 * started returns, and the tests rely on that to see newly inserted calls.
 */
package com.elvizo.aiznyyth.ui.role

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import app.common.lib.core.utils.PrefsUtils
import app.db.CallRecord
import app.dialog2.AdDialogHelper
import app.dialog2.DeviceIdHelper
import app.dialog2.SharedCacheHolder
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.room.AppDatabase
import com.elvizo.aiznyyth.ui.chat.AudioChatActivity
import com.elvizo.aiznyyth.ui.role.RoleKit.ctx
import com.elvizo.aiznyyth.ui.role.RoleKit.role
import com.elvizo.aiznyyth.ui.role.RoleKit.store
import com.elvizo.aiznyyth.ui.role.RoleKit.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppFlow
import testing.AppRule
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class RoleFragmentTest {
    @get:Rule val app = AppRule()

    @Before fun clean() = SharedCacheHolder.cache.clear()

    @Test
    fun listShowsLastCallsAndFollowsChanges() {
        val (main, frag) = RoleKit.roleTab()
        val b = frag.mViewDataBinding
        until { b.textLabelB.text == "0 个" }
        // With no roles, only the top and content-B layouts show.
        assertTrue(b.layoutTop.isShown && b.layoutContentB.isShown && !b.layoutMiddle.isShown && !b.layoutBottom.isShown)

        val dao = AppDatabase.provider.getDatabase(ctx).recordDao()
        val user = DeviceIdHelper.getDeviceId(ctx)
        val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 5) }.timeInMillis
        val before = today - 3 * 86_400_000L
        fun call(title: String, voice: String, at: Long) =
            thread { dao.insert(CallRecord(0, title, voice, "", "", "", false, at, 10, user, "", "")) }.join()
        call("小美", "开朗女声", before)
        call("小美", "开朗女声", today)
        call("阿强", "温柔男声", before)
        call("小林", "开朗男声", today) // another voice: not this role's call
        // 小林 uses the default voice 开朗女声, so the 开朗男声 call titled 小林 does not match it. 小美's
        // latest call is today's. 阿强 has only the call three days back.
        store().addItems(-1, arrayOf(role("小美"), role("阿强", "温柔男声"), role("小林")), true)
        until { b.textLabelB.text == "3 个" }
        assertTrue(!b.layoutTop.isShown && b.layoutMiddle.isShown && b.layoutBottom.isShown)
        assertEquals("点击角色，直接开始专属对话", b.textLabelC.text)
        val old = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(before)
        val labels = { (b.recyclerList.adapter as RoleAdapter).data.map { it.lastCallTimeStr } }
        // A call from today is labelled 今天 HH:mm; an earlier one uses MM-dd HH:mm. A role without
        // a matching call gets 暂无通话记录.
        assertEquals(listOf("最近通话 今天 00:05", "最近通话 $old", "暂无通话记录"), labels())
        assertEquals(listOf("小美", "开朗女声", "最近通话 今天 00:05", "编辑"), AppFlow.texts(b.recyclerList.getChildAt(0)))

        // a child screen returns: the list is read again
        call("小林", "开朗女声", today)
        b.textPrimary.performClick()
        // Returning from the started screen, even with RESULT_CANCELED, makes the tab read the
        // list again. That picks up 小林's matching call inserted just before.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        until { labels()[2] == "最近通话 今天 00:05" }
    }

    @Test
    fun speedPopupStoresTheChoice() {
        val (_, frag) = RoleKit.roleTab()
        frag.mViewDataBinding.layoutFooter.performClick()
        val popup = shadowOf(ctx).latestPopupWindow
        // With no saved choice the index is 2, whose check icon carries the id suffix 3. Tapping
        // option 4 stores index 3, closes the popup and changes the label.
        assertTrue(popup.contentView.findViewById<View>(R.id.iv_check_3).isShown)
        popup.contentView.findViewById<View>(R.id.speed_option_4).performClick()
        assertFalse(popup.isShowing)
        assertEquals("快速", frag.mViewDataBinding.textLabelA.text)
        assertEquals(3, PrefsUtils.get(ctx, "key_current_speed_index", 2))
    }

    @Test
    fun tapOnRoleStartsCallWithIt() {
        app.settings("allSwitch" to "true", "rewardAdSwitch" to "false")
        shadowOf(ctx).grantPermissions(Manifest.permission.RECORD_AUDIO)
        AdDialogHelper.agreed = false
        store().addItems(-1, arrayOf(role("小美", "温柔女声")), false)
        val (main, frag) = RoleKit.roleTab()
        // Draining the activities started during app start-up leaves the call screen as the next
        // one.
        while (shadowOf(main).nextStartedActivityForResult != null) continue
        until { frag.mViewDataBinding.recyclerList.childCount == 1 }
        frag.mViewDataBinding.recyclerList.getChildAt(0).performClick()
        until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_agree) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_agree).performClick()
        // the call screen asks for the real name first
        val idDialog = ShadowDialog.getLatestDialog() as AlertDialog
        val fields = (idDialog.findViewById<View>(android.R.id.custom) as android.view.ViewGroup).let { v ->
            generateSequence(listOf(v as View)) { l -> l.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
                .flatten().filterIsInstance<EditText>().toList()
        }
        fields[0].setText("张三")
        fields[1].setText("110105199003071239")
        idDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        until { shadowOf(main).peekNextStartedActivityForResult() != null }
        val started = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(AudioChatActivity::class.java.name, started.component!!.className)
        // Both requestTemplate and roleContent carry the role's prompt, which role() builds as 提示词
        // plus the name.
        assertEquals(listOf("小美", "温柔女声", "提示词小美", "提示词小美"),
            listOf("titleStr", "soundName", "requestTemplate", "roleContent").map { started.getStringExtra(it) })
    }
}
