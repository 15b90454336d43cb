/*
 * Tests the call-record detail screen opened with a "recordId" extra. It covers the record's
 * fields and transcript, switching between the two tabs, and closing on an unknown id. It also
 * covers audio playback through the shared AudioPlayerHelper against ShadowMediaPlayer, and
 * deletion followed by the record list dropping the entry. Records are inserted through
 * RecordFixture at times relative to todayStart.
 */
package com.elvizo.aiznyyth.ui.record

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.db.RecordFixture
import app.db.RecordFixture.dao
import app.db.RecordFixture.insert
import app.db.RecordFixture.io
import app.db.RecordFixture.record
import com.elvizo.aiznyyth.R
import com.galrozo.aiagent.utils.AudioPlayerHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import testing.AppFlow
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CallDetailActivityTest {
    @get:Rule val app = testing.AppRule()

    /**
     * The player is a shared singleton, so it is released after each test to keep its playing
     * state from carrying over.
     */
    @After fun tearDown() = AudioPlayerHelper.getInstance().release()

    /** Starts the detail with the Intent a list row starts (OpenDetailAction) and waits for RecordDetailLoader. */
    private fun open(id: Long): CallDetailActivity {
        val a = Robolectric.buildActivity(CallDetailActivity::class.java,
            Intent(RecordFixture.app, CallDetailActivity::class.java).putExtra("recordId", id)).setup().get()
        // Waits until the title is filled, or the activity finishes for an id that does not exist.
        RecordFixture.until { a.mViewDataBinding.tvTitle.text.isNotEmpty() || a.isFinishing }
        return a
    }

    @Test
    fun showsRecordAndTranscriptAndSwitchesTabs() {
        // One minute after the start of today, so the time reads "今天 00:01".
        val start = RecordFixture.todayStart + 60_000
        // 65 s shows as "01:05" and "1分5秒"; the destructuring takes the new record's id.
        val (id) = insert(record(start, 65, "周末计划", text = "用户: 你好\nAI: 您好\n备注"))
        val b = open(id).mViewDataBinding
        assertEquals(listOf("周末计划", "今天 00:01", "01:05", "01:05", "1分5秒", "温柔女声", SimpleDateFormat("yyyy年M月d日 HH:mm").format(Date(start))),
            listOf(b.tvTitle, b.tvTime, b.tvDuration, b.tvTotalTime, b.tvDurationText, b.tvSoundName, b.tvDate).map { it.text.toString() })
        // "用户: " lines are the user's bubbles, "AI: " lines the AI's; other lines are dropped
        assertEquals(listOf(listOf("我", "你好"), listOf("AI", "您好")),
            (0..1).map { AppFlow.texts(b.soundView.findViewHolderForAdapterPosition(it)!!.itemView) })
        // For a record with transcript lines, tvNoFont stays GONE.
        assertEquals(View.GONE, b.tvNoFont.visibility)

        b.tvSecondTab.performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(b.layoutFirstTab.visibility, b.layoutSecondTab.visibility))
        // The selected tab's background is checked by its raw drawable id.
        assertEquals(0x7f080549, shadowOf(b.tvSecondTab.background).createdFromResId)
        b.tvFirstTab.performClick()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(b.layoutFirstTab.visibility, b.layoutSecondTab.visibility))
    }

    @Test
    fun unknownRecordToastsAndCloses() {
        // Id 404 was never inserted, so the screen shows a toast and finishes.
        assertTrue(open(404).isFinishing)
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun playsPausesResumesSeeksAndResetsAtTheEnd() {
        // A 64-byte file only needs to exist. The shadow media info gives it a 10_000 ms duration
        // and no preparation delay.
        val file = File(RecordFixture.app.filesDir, "call.m4a").apply { writeBytes(ByteArray(64)) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(10_000, 0))
        val (id) = insert(record(RecordFixture.todayStart, 10, path = file.path))
        val b = open(id).mViewDataBinding
        val player = AudioPlayerHelper.getInstance()
        fun icon() = shadowOf(b.ivPlay.drawable).createdFromResId

        b.ivPlay.performClick()
        // After 3.1 s of playback the position is 3 s. The progress bar reads 30 because 3000 of
        // 10_000 ms is 30 on a 0–100 scale.
        ShadowLooper.idleMainLooper(3_100, TimeUnit.MILLISECONDS)
        assertTrue(player.isPlaying)
        assertEquals(0x7f080395, icon())
        assertEquals(listOf("00:03", "00:10"), listOf(b.tvCurrentTime.text.toString(), b.tvTotalTime.text.toString()))
        assertEquals(30, b.progressAudio.progress)
        // Each click on the play icon toggles between paused and playing, and swaps the icon to
        // match.
        b.ivPlay.performClick()
        assertTrue(player.isPaused)
        assertEquals(0x7f080384, icon())
        b.ivPlay.performClick()
        assertTrue(player.isPlaying)
        assertEquals(0x7f080395, icon())

        // Simulates the user dragging the bar to 50, which means 5000 of 10_000 ms, so the time
        // shows "00:05".
        shadowOf(b.progressAudio).onSeekBarChangeListener.onProgressChanged(b.progressAudio, 50, true)
        assertEquals("00:05", b.tvCurrentTime.text.toString())
        // Six more seconds runs past the remaining 5 s, so playback completes. The icon, progress
        // and time all reset.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        assertEquals(listOf(0x7f080384, 0, "00:00"), listOf(icon(), b.progressAudio.progress, b.tvCurrentTime.text.toString()))

        file.delete()
        // Once the audio file is deleted, pressing play shows a toast instead of playing.
        b.ivPlay.performClick()
        assertEquals("未找到录音音频文件", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deleteRemovesRecordClosesAndTheListDropsIt() {
        val (id) = insert(record(RecordFixture.todayStart, 20))
        val list = Robolectric.buildActivity(RecordActivity::class.java).setup()
        // Opens the list first and waits for its data, so the test can check later that the
        // deletion reaches it.
        RecordFixture.until { list.get().adapter.data.size == 2 }
        val a = open(id)

        a.mViewDataBinding.btnDelete.performClick()
        // Deleting asks for confirmation first; the record is removed only after btn_delete in
        // that dialog is clicked.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("删除这条通话记录？", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        dialog.findViewById<View>(R.id.btn_delete).performClick()
        RecordFixture.until { a.isFinishing }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        // Queries the DAO on the IO helper to confirm the row is gone from the database.
        assertNull(io { dao.findById(id) })

        // Pausing and resuming the list makes it reload: its data empties and the call count reads
        // "0".
        list.pause().resume()
        RecordFixture.until { list.get().adapter.data.isEmpty() }
        assertEquals("0", list.get().mViewDataBinding.tvCallCount.text.toString())
    }
}
