/*
 * Drives the home tab of MainActivity under Robolectric by clicking views on the HomeFragment and
 * checking texts, background drawables, stored preferences, started intents and shown dialogs.
 * Each test starts fresh through AppFlow.startToMain after clearing the ad-agreement flag. Call
 * records are seeded with RecordFixture, and the tests poll RecordFixture.until before asserting
 * on views that fill in later. Signing in is simulated by writing the visitor and testUser flags
 * into the "hhadsdk_user" preferences. Opening a record detail and starting a voice call only get
 * past the login screen once that is done.
 */
package com.elvizo.aiznyyth.ui.home

import android.Manifest
import android.app.Activity
import android.view.View
import app.common.lib.core.utils.PrefsUtils
import app.db.RecordFixture
import app.dialog2.AdDialogHelper
import app.dialog2.AdThrottle
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.ui.MainActivity
import com.elvizo.aiznyyth.ui.chat.AudioChatActivity
import com.elvizo.aiznyyth.ui.mine.LoginAccountNewActivity
import com.elvizo.aiznyyth.ui.record.CallDetailActivity
import com.elvizo.aiznyyth.ui.record.RecordActivity
import com.galrozo.aiagent.getAiAudioPerIdMap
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
import org.robolectric.shadows.ShadowLog
import testing.AppFlow
import testing.AppRule
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @get:Rule val app = AppRule()
    private lateinit var main: MainActivity
    private lateinit var home: HomeFragment

    @Before
    fun start() {
        // Cleared before every launch. The first test expects a dialog holding btn_agree to be up
        // after startToMain, and the voice-chat test has to dismiss that same dialog first.
        AdDialogHelper.agreed = false
        main = AppFlow.startToMain()
        // The !! fails setup outright if MainActivity has not created its home fragment by the
        // time startToMain returns.
        home = main.homeFragment!!
    }

    /**
     * Uses the resource id Robolectric records for the drawable behind a view, which is how a
     * selected tab (tabbg02) is told apart from an unselected one (tabbg01).
     */
    private fun tabRes(v: View) = shadowOf(v.background).createdFromResId

    /**
     * Writes the signed-in test-user flags straight into the preferences. commit() is synchronous,
     * so the very next click already sees the user as signed in.
     */
    private fun logIn() = main.getSharedPreferences("hhadsdk_user", 0).edit()
        .putBoolean("visitor", false).putBoolean("testUser", true).commit()

    /**
     * Picks the most recently shown dialog that is still showing and contains the given view. last
     * throws NoSuchElementException when no such dialog exists.
     */
    private fun dialogWith(id: Int) = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }

    @Test
    fun homeTabShowsScenesSpeedCallButtonAndNotice() {
        val b = home.mViewDataBinding
        // Expects the five scene labels, the speed row, the call button and the empty-state texts
        // in view order. With no records inserted, the total reads "0秒" and the empty message is
        // shown.
        assertEquals(listOf("日常陪伴", "知识答疑", "口语陪练", "情绪倾诉", "睡前伴聊", "语速：", "标准", "开始语音聊天",
            "今日累计通话：", "0秒", "全部记录 >", "暂无通话记录"), AppFlow.texts(home.requireView()))
        // Only the first scene tab starts selected.
        assertEquals(listOf(R.mipmap.tabbg02) + List(4) { R.mipmap.tabbg01 }, listOf(b.tabScene1, b.tabScene2, b.tabScene3, b.tabScene4, b.tabScene5).map(::tabRes))
        b.tabScene4.performClick()
        // selectedIndex is zero-based, so clicking the fourth tab gives 3. The selected background
        // then moves from tab 1 to tab 4.
        assertEquals(3, home.selectedIndex)
        assertEquals(listOf(R.mipmap.tabbg01, R.mipmap.tabbg02), listOf(b.tabScene1, b.tabScene4).map(::tabRes))
        // Checks the voice-name lookup map holds the expected id for "温柔女声".
        assertEquals(6567, getAiAudioPerIdMap()["温柔女声"])
        assertTrue(dialogWith(R.id.btn_agree).isShowing)
    }

    @Test
    fun speedPopupStoresChoiceAndResumeRestoresIt() {
        val b = home.mViewDataBinding
        b.layoutSpeed.performClick()
        val popup = shadowOf(main.application).latestPopupWindow
        // The five popup rows and their markers are found by consecutive raw resource ids. Index 2
        // matches the default that PrefsUtils.get falls back to below.
        val rows = (2131363172..2131363176).map { popup.contentView.findViewById<View>(it) }
        // Only the third marker is visible: 0 is View.VISIBLE and 8 is View.GONE.
        assertEquals(listOf(8, 8, 0, 8, 8), (2131362373..2131362377).map { popup.contentView.findViewById<View>(it).visibility })
        assertEquals(R.drawable.speed_selected_bg, shadowOf(rows[2].background).createdFromResId)
        // Picking the fourth row (index 3) closes the popup, shows "快速" and stores 3 under
        // "key_current_speed_index".
        rows[3].performClick()
        assertFalse(popup.isShowing)
        assertEquals("快速", b.tvSpeed.text)
        assertEquals(3, PrefsUtils.get(main, "key_current_speed_index", 2))
        // Changing the preference behind the fragment's back and then calling
        // onHiddenChanged(false) shows the tab re-reads the stored index when it becomes visible.
        // Index 0 reads "极慢".
        PrefsUtils.putInt(main, "key_current_speed_index", 0)
        home.onHiddenChanged(false)
        assertEquals("极慢", b.tvSpeed.text)
    }

    @Test
    fun homeDataShowsTodayAndLatestCallAndOpensRecordsBehindLogin() {
        val now = System.currentTimeMillis()
        // Inserts three records: one three days old (86_400_000 ms per day), one of 125 s from
        // today, and one belonging to user "other". The second component of insert's result is the
        // id of the 125-second record, which must come back as the recordId extra.
        val (_, latest) = RecordFixture.insert(RecordFixture.record(now - 3 * 86_400_000L, 45, "旧通话"),
            RecordFixture.record(now, 125, "日常陪伴"), RecordFixture.record(now, 600, "别人的", user = "other"))
        val b = home.mViewDataBinding
        home.loadDatabaseData()
        RecordFixture.until { b.layoutLastRecord.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.tvEmptyRecord.visibility)
        // Only today's record of the current user counts: 125 s = 2分5秒. The 45 s record from three
        // days ago and the other user's 600 s record are left out.
        assertEquals("2分5秒", b.tvTodayTotal.text.toString())
        assertEquals("日常陪伴", b.tvLastTitle.text.toString())
        assertEquals("2分5秒  ·  今天 " + SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(now)), b.tvLastTime.text.toString())
        b.layoutLastRecord.performClick()
        // While the user is still a visitor, clicking the latest record opens the login screen
        // instead of the detail.
        assertEquals(LoginAccountNewActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        logIn()
        b.layoutLastRecord.performClick()
        val detail = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(CallDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(latest, detail.getLongExtra("recordId", -1))
        b.tvAllRecords.performClick()
        assertEquals(RecordActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        RecordFixture.insert(RecordFixture.record(now + 1000, 9, "刚结束"))
        AdThrottle.getInstance().lastLoadTime = 0
        // Returning RESULT_OK from the detail makes the fragment reload. The new 9-second record
        // becomes the latest and the total goes from 125 s to 134 s = 2分14秒.
        shadowOf(main).receiveResult(detail, Activity.RESULT_OK, null)
        RecordFixture.until { b.tvLastTitle.text == "刚结束" }
        assertEquals("2分14秒", b.tvTodayTotal.text.toString())
        assertTrue(ShadowLog.getLogsForTag("HHADSDK").any { it.msg.startsWith("interstitial cp7 ") })
    }

    @Test
    fun voiceChatButtonGoesThroughGatesToTheCallOfTheSelectedScene() {
        logIn()
        // Grants the microphone permission up front, so the permission gate does not stop the call
        // flow.
        shadowOf(main.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val b = home.mViewDataBinding
        b.tabScene3.performClick()
        // Dismisses the startup agreement dialog, so the dialogWith lookups below find only the
        // one opened by the call button.
        dialogWith(R.id.btn_agree).dismiss()
        b.btnVoiceChat.performClick()
        // Waits until clicking the call button has shown a fresh agreement dialog; the lookups on
        // the next lines depend on it.
        RecordFixture.until { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.btn_agree) != null } }
        dialogWith(R.id.btn_agree).findViewById<View>(R.id.btn_agree).performClick()
        dialogWith(R.id.btn_confirm).findViewById<View>(R.id.btn_confirm).performClick()
        val call = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(AudioChatActivity::class.java.name, call.component!!.className)
        // The third scene ("口语陪练") carries its own voice and request template into
        // AudioChatActivity. The extras are read in the order of the key list.
        assertEquals(listOf("口语陪练", "开朗男声", "你是我的练习搭子，接下来我们进行英语口语练习，你回复我的时候内容不要超过三句英文。", "", ""),
            listOf("titleStr", "soundName", "requestTemplate", "roleContent", "aiFirstSay").map { call.getStringExtra(it) })
        assertTrue(call.getBooleanExtra("isHomeScene", false))
    }
}
