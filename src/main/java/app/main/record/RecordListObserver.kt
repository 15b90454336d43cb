/*
 * Turns the call records emitted to this observer into the record screen's contents: this week's
 * call count and total duration in the header, and a newest-first list grouped under day headers.
 * The week totals cover only records starting on or after this week's Monday midnight, while the
 * grouped list shows every record. Headers and rows go to the adapter as one flat list of
 * RecordListItem values, type 0 for a day header and type 1 for a record with its number inside
 * its group.
 */
package app.main.record

import androidx.lifecycle.Observer
import app.db.CallRecord
import com.elvizo.aiznyyth.bean.RecordListItem
import com.elvizo.aiznyyth.ui.record.RecordActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class RecordListObserver(private val activity: RecordActivity) : Observer<Any?> {
    override fun onChanged(records: Any?) {
        // The observer takes Any?, so the value is cast here, and null is then handled the same
        // way as an empty list.
        val list = records as List<CallRecord>?
        if (list == null || list.isEmpty()) {
            // With no records the header shows zeros and the adapter gets an empty list, which
            // clears any earlier rows.
            this.activity.mViewDataBinding.tvTotalDuration.setText("0分")
            this.activity.mViewDataBinding.tvCallCount.setText("0")
            this.activity.adapter.setNewInstance(ArrayList())
            return
        }
        
        // Monday 00:00:00.000 of this week, local time. With Monday as the first day, a Sunday falls
        // in the week that is just ending.
        val weekStartCal = Calendar.getInstance()
        weekStartCal.setFirstDayOfWeek(Calendar.MONDAY)
        weekStartCal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        weekStartCal.set(Calendar.HOUR_OF_DAY, 0)
        weekStartCal.set(Calendar.MINUTE, 0)
        weekStartCal.set(Calendar.SECOND, 0)
        weekStartCal.set(Calendar.MILLISECOND, 0)
        val weekStart = weekStartCal.getTimeInMillis()
        
        // A record starting exactly at Monday midnight counts toward this week.
        val weeklyRecords = ArrayList<CallRecord>()
        for (it in list) {
            if (it.startTime >= weekStart) {
                weeklyRecords.add(it)
            }
        }
        
        val count = weeklyRecords.size
        var totalDuration = 0L
        for (rec in weeklyRecords) {
            totalDuration += rec.durationSeconds
        }
        
        this.activity.mViewDataBinding.tvCallCount.setText(count.toString())
        // For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds; zero parts are dropped,
        // so 3600 shows only the hour part, and a total of 0 falls back to the zero-minutes text.
        val hours = totalDuration / 3600
        val minutes = (totalDuration % 3600) / 60
        val seconds = totalDuration % 60
        val parts = ArrayList<String>()
        if (hours > 0) parts.add(hours.toString() + "小时")
        if (minutes > 0) parts.add(minutes.toString() + "分")
        if (seconds > 0) parts.add(seconds.toString() + "秒")
        this.activity.mViewDataBinding.tvTotalDuration.setText(if (parts.isNotEmpty()) parts.joinToString("") else "0分")
        
        val displayList = ArrayList<RecordListItem>()
        val startOfToday = this.activity.getTodayStartMillis()
        // Yesterday's start is today's start minus 24 hours in milliseconds.
        val startOfYesterday = startOfToday - 86400000
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dayLabelFormat = SimpleDateFormat("MM-dd", Locale.getDefault())
        
        // 按时间倒序排序
        val sortedList = list.sortedWith(Comparator.comparingLong<Any> { v -> (v as CallRecord).startTime }.reversed())
        
        // Insertion order is kept, and since records arrive newest first, the day groups also come
        // out newest first.
        val groupedMap = LinkedHashMap<String, MutableList<CallRecord>>()
        for (record in sortedList) {
            val ts = record.startTime
            // Today and yesterday get fixed labels; any earlier record is labelled with its month
            // and day in local time.
            val label = when {
                ts >= startOfToday -> "今天"
                ts >= startOfYesterday -> "昨天"
                else -> dayLabelFormat.format(Date(ts))
            }
            groupedMap.getOrPut(label) { ArrayList() }.add(record)
        }
        
        for ((key, group) in groupedMap) {
            displayList.add(RecordListItem(0, key))
            for ((index, record) in group.withIndex()) {
                // Row numbers restart at 01 in each day group and are zero-padded to two digits,
                // so the third record of a day shows 03.
                displayList.add(RecordListItem(1, record = record, indexStr = String.format(Locale.getDefault(), "%02d", index + 1)))
            }
        }
        // The adapter receives the full flat list in one call.
        this.activity.adapter.setNewInstance(displayList)
    }
}
