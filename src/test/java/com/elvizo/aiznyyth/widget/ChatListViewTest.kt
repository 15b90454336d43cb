/*
 * Checks the per-line actions in a call's transcript on the detail screen: copying a line's text
 * and speaking it. Speaking depends on the "aiVoiceNum" setting. The record text is split into
 * rows on newlines, and each action works on its own row's text with the speaker prefix removed.
 */
package com.elvizo.aiznyyth.widget

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import app.db.RecordFixture
import app.db.RecordFixture.insert
import app.db.RecordFixture.record
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.ui.record.CallDetailActivity
import com.galrozo.aiagent.AiAgentSdk
import com.galrozo.aiagent.utils.AudioPlayerHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class ChatListViewTest {
    @get:Rule val app = testing.AppRule()

    @After fun tearDown() = AudioPlayerHelper.getInstance().release()

    @Test
    fun copyAndSpeakRowsActOnTheirOwnLine() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1_000, 0) }
        // Three lines give rows 0–2, and row 2 is an AI line with no text after its prefix.
        val (id) = insert(record(RecordFixture.todayStart, 5, text = "用户: 你好\nAI: 今天天气不错\nAI: "))
        val a = Robolectric.buildActivity(CallDetailActivity::class.java,
            Intent(RecordFixture.app, CallDetailActivity::class.java).putExtra("recordId", id)).setup().get()
        val list = a.mViewDataBinding.soundView
        RecordFixture.until { list.findViewHolderForAdapterPosition(2) != null }
        fun row(position: Int, id: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id)

        row(1, R.id.llComment).performClick()
        // Copying row 1 puts only 今天天气不错 on the clipboard, without the AI: prefix. Copying the
        // empty row 2 shows a toast instead.
        assertEquals("今天天气不错", a.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals("已将内容复制到粘贴板", ShadowToast.getTextOfLatestToast())
        row(2, R.id.llComment).performClick()
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast())

        // A voice quota of "0" blocks speech with AiAgentSdk.canUseTip in a dialog; "-1" lets
        // playback start.
        app.settings("aiVoiceNum" to "0")
        row(1, R.id.llSound).performClick()
        assertEquals(AiAgentSdk.canUseTip, shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message)
        app.settings("aiVoiceNum" to "-1")
        row(1, R.id.llSound).performClick()
        RecordFixture.until { AudioPlayerHelper.getInstance().isPlaying }
    }
}
