/*
 * Covers the role editor, reached from the Role tab or opened with a "loverItem" extra: validating
 * and saving a new role, renaming an existing one, deleting one together with its chat history,
 * and picking and previewing voices. The role list and the chat history are ListStores cached in
 * SharedCacheHolder, and RoleKit.store() reads the same cache the screens use. Clearing that cache
 * before each test makes stores reload from prefs. A role saved here also shows up in a Role-tab
 * count the test watches.
 */
package com.elvizo.aiznyyth.ui.role

import android.app.Activity
import android.content.Intent
import android.view.View
import app.dialog2.ChatHistoryStore
import app.dialog2.SharedCacheHolder
import app.role.chat.PlaySoundAction
import app.role.chat.SoundOption
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.bean.ChatHistoryItem
import com.elvizo.aiznyyth.bean.LoverItem
import com.elvizo.aiznyyth.ui.role.RoleKit.ctx
import com.elvizo.aiznyyth.ui.role.RoleKit.role
import com.elvizo.aiznyyth.ui.role.RoleKit.store
import com.elvizo.aiznyyth.ui.role.RoleKit.until
import com.galrozo.aiagent.utils.AudioPlayerHelper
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import testing.AppRule
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AddRoleActivityTest {
    @get:Rule val app = AppRule()

    /**
     * RoleKit.store() fills SharedCacheHolder.cache with getOrPut, so without clearing it a store
     * from an earlier test would be reused.
     */
    @Before fun clean() = SharedCacheHolder.cache.clear()
    /**
     * The player is a singleton; releasing it keeps a sample that is still playing from reaching
     * the next test.
     */
    @After fun quiet() = AudioPlayerHelper.getInstance().release()

    /**
     * With no item the extra is null and the editor opens for a new role. Passing an item opens it
     * for editing.
     */
    private fun editor(item: LoverItem? = null) = Robolectric.buildActivity(AddRoleActivity::class.java,
        Intent(ctx, AddRoleActivity::class.java).putExtra("loverItem", item)).setup().visible().get()

    /**
     * The voice list binds asynchronously, so this idles until row i has a view holder before
     * returning its view.
     */
    private fun AddRoleActivity.voiceRow(i: Int): View {
        until { mViewDataBinding.rvVoice.findViewHolderForAdapterPosition(i) != null }
        return mViewDataBinding.rvVoice.findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun createRoleFromTheTab() {
        val (main, frag) = RoleKit.roleTab()
        frag.mViewDataBinding.layoutContentA.performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        val add = Robolectric.buildActivity(AddRoleActivity::class.java, started.intent).setup().visible().get()
        val b = add.mViewDataBinding
        // A new role has no delete button, and the clear icon shows only while the name field has
        // text.
        assertFalse(b.btnDelete.isShown)
        b.roleEdit.setText("小")
        assertTrue(b.ivClearName.isShown)
        b.ivClearName.performClick()
        assertEquals("", b.roleEdit.text.toString())
        assertFalse(b.ivClearName.isShown)
        b.roleEdit.setText(" 小美 ")
        add.showAvatar("/crop_1.jpg")
        add.voiceRow(1).performClick()
        b.btnRoleSave.performClick()
        assertEquals("创建角色成功", ShadowToast.getTextOfLatestToast())
        assertTrue(add.isFinishing)
        val saved = store().data.single()
        assertEquals(listOf("小美", "知性女声", "/crop_1.jpg", true), listOf(saved.name, saved.soundName, saved.avatar, saved.isUserAdd))
        // The saved prompt embeds the name in 【】, and saving also creates a chat-history entry
        // under the new role's id.
        assertTrue(saved.preferences!!.contains("【小美】"))
        assertEquals(saved.id, ChatHistoryStore.getHistoryStore().data.single().chatPer.id)
        // The tab refreshes even on RESULT_CANCELED; the count label reaching "1 个" shows that the
        // list is reloaded regardless of the result code.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        until { frag.mViewDataBinding.textLabelB.text == "1 个" }
    }

    @Test
    fun saveChecksRunInOrder() {
        store().addItems(-1, arrayOf(role("小美")), false)
        val add = editor()
        val b = add.mViewDataBinding
        val said = mutableListOf<String>()
        fun save() { b.btnRoleSave.performClick(); said += ShadowToast.getTextOfLatestToast() }
        save()
        b.roleEdit.setText("学生小美")
        save()
        b.roleEdit.setText("小美")
        save()
        add.showAvatar("/crop_1.jpg")
        save()
        add.voiceRow(0).performClick()
        save()
        assertEquals(listOf("请输入角色名称", "角色名称中包含敏感词，请重新输入", "请选择专属头像", "请选择通话音色",
            "已存在同名的 AI 角色，请更换名称"), said)
        assertFalse(add.isFinishing)
        assertEquals(1, store().data.size)
    }

    @Test
    fun editRoleFromItsRow() {
        store().addItems(-1, arrayOf(role("小美"), role("阿强")), false)
        val (main, frag) = RoleKit.roleTab()
        until { frag.mViewDataBinding.recyclerList.childCount == 2 }
        frag.mViewDataBinding.recyclerList.getChildAt(0).findViewById<View>(R.id.tv_item_edit).performClick()
        val add = Robolectric.buildActivity(AddRoleActivity::class.java,
            shadowOf(main).nextStartedActivityForResult.intent).setup().visible().get()
        val b = add.mViewDataBinding
        assertEquals("小美", b.roleEdit.text.toString())
        assertEquals("开朗女声", add.soundAdapter.selectedName)
        assertTrue(b.btnDelete.isShown)
        b.roleEdit.setText("阿强")
        b.btnRoleSave.performClick()
        assertEquals("已存在同名的 AI 角色，无法修改为此名称", ShadowToast.getTextOfLatestToast())
        b.roleEdit.setText("小雅")
        add.voiceRow(2).performClick()
        b.btnRoleSave.performClick()
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        val back = shadowOf(add).resultIntent.getSerializableExtra("loverItem") as LoverItem
        val saved = store().data[0]
        // The role keeps its id and stays at index 0, so the edit replaces it in place. Voice row
        // 2 is 开朗男声.
        assertEquals(listOf(back.id, "小雅", "开朗男声"), listOf(saved.id, saved.name, saved.soundName))
        assertTrue(saved.preferences!!.contains("【小雅】"))
    }

    @Test
    fun deleteRoleWithItsHistory() {
        val item = role("小美")
        store().addItems(-1, arrayOf(item), false)
        ChatHistoryStore.upsertHistory(ChatHistoryItem(item, null))
        val add = editor(item)
        add.mViewDataBinding.btnDelete.performClick()
        // Deletion runs only after the confirm dialog's btn_delete is clicked. It then removes the
        // role and its history entry and returns isDeleted=true with RESULT_OK.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_delete).performClick()
        until { add.isFinishing }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        assertTrue(shadowOf(add).resultIntent.getBooleanExtra("isDeleted", false))
        assertTrue(store().data.isEmpty() && ChatHistoryStore.getHistoryStore().data.isEmpty())
    }

    @Test
    fun voiceListSelectsAndPlaysSamples() {
        val add = editor()
        // Playing row 1 writes its sample to this cache path, which the length check below
        // confirms. The media info registered for that path lets ShadowMediaPlayer prepare and
        // play it for 1000 ms.
        val file = File(ctx.cacheDir, "asset_audio/audio/per_sound_4197.wav")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), ShadowMediaPlayer.MediaInfo(1000, 0))
        add.voiceRow(1).performClick()
        assertEquals("知性女声", add.soundAdapter.selectedName)
        val play = add.voiceRow(1).findViewById<View>(R.id.iv_play)
        // Only the selected row shows its play icon.
        assertTrue(play.isShown && !add.voiceRow(0).findViewById<View>(R.id.iv_play).isShown)
        play.performClick()
        until { AudioPlayerHelper.getInstance().isPlaying }
        assertTrue(file.length() > 0)
        // An option with an empty file name plays nothing and shows a toast instead.
        PlaySoundAction(add)(SoundOption("无名音色", ""))
        assertEquals("暂无试音频文件", ShadowToast.getTextOfLatestToast())
    }
}
