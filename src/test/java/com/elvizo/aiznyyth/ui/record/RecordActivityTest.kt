/*
 * Checks the call-record list: this device's records are grouped under day headers, the week's
 * totals are shown, and a row opens its detail screen. Other devices' records never appear or
 * count. Each test inserts records through RecordFixture before calling open(), because the list
 * is read once when the activity starts.
 */
package com.elvizo.aiznyyth.ui.record

import android.content.Intent
import app.db.RecordFixture
import app.db.RecordFixture.insert
import app.db.RecordFixture.record
import app.dialog2.AdThrottle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import testing.AppFlow
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class RecordActivityTest {
    @get:Rule val app = testing.AppRule()

    /** Starts the list as OpenRecordAction does and waits for RecordsLoader's post. */
    private fun open(): RecordActivity {
        // Resets the throttle's last load time before every start, so each open begins from the
        // same ad state; the first test relies on this when it expects the page interstitial's
        // "closed" log line.
        AdThrottle.getInstance().lastLoadTime = 0
        val a = Robolectric.buildActivity(RecordActivity::class.java, Intent(RecordFixture.app, RecordActivity::class.java)).setup().get()
        // Loading finishes off the main thread: first wait for the LiveData to hold a list, then
        // idle the looper so the adapter binds its rows.
        RecordFixture.until { (a.mViewModel as RecordViewModel).records.value != null }
        ShadowLooper.idleMainLooper()
        return a
    }

    @Test
    fun listsThisDevicesRecordsByDayAcrossMidnightAndOpensOne() {
        val today = RecordFixture.todayStart
        val old = today - 10 * 86_400_000L
        // The destructuring keeps only the first returned id, the row titled 昨晚, which the click
        // at the end must carry as recordId.
        val (lastNight) = insert(record(today - 1_000, 55, "昨晚"), record(today + 1_000, 3725, "今晨"), record(old, 30, "旧一"))
        insert(record(old + 1_000, 40, "旧二"), record(today, 9, "别的设备", user = "other"))
        val a = open()
        val b = a.mViewDataBinding

        val rows = a.adapter.data.map { if (it.itemType == 0) it.headerDate else "${it.indexStr} ${it.record!!.title}" }
        // Within a day the rows run newest first and their index restarts at 01. So the day ten
        // days back lists old+1s (旧二) before old (旧一). The other device's record at today is
        // missing.
        assertEquals(listOf("今天", "01 今晨", "昨天", "01 昨晚", SimpleDateFormat("MM-dd").format(Date(old)), "01 旧二", "02 旧一"), rows)
        // the week starts on Monday 00:00: last night counts unless today is Monday
        val monday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY
        // The total for this week: 3725 s today plus 55 s last night is 3780 s, shown as 1小时3分
        // with zero seconds left out. On a Monday only 3725 s counts, which gives 1小时2分5秒. The
        // record ten days back is never in the week.
        assertEquals(if (monday) "1" else "2", b.tvCallCount.text.toString())
        assertEquals(if (monday) "1小时2分5秒" else "1小时3分", b.tvTotalDuration.text.toString())
        // Position 3 is last night's row: header, 今晨, header, 昨晚.
        val row = b.recordList.findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals(listOf("01", "昨晚", SimpleDateFormat("MM-dd HH:mm").format(Date(today - 1_000)), "55秒"), AppFlow.texts(row))
        assertTrue(ShadowLog.getLogsForTag("HHADSDK").any { it.msg == "interstitial cp11 通话记录页面插屏: closed" })

        row.performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(CallDetailActivity::class.java.name, next.component!!.className)
        assertEquals(lastNight, next.getLongExtra("recordId", 0))
        b.layoutBack.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun showsZeroTotalsAndNoRowsWithoutRecordsOfThisDevice() {
        // Only another device's record exists, so the count is 0 and the duration shows in minutes
        // as 0分.
        insert(record(RecordFixture.todayStart, 60, user = "other"))
        val b = open().mViewDataBinding
        assertEquals(listOf("0", "0分"), listOf(b.tvCallCount.text.toString(), b.tvTotalDuration.text.toString()))
        assertEquals(0, b.recordList.adapter!!.itemCount)
    }
}
