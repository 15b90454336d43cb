/*
 * Loads one call record by the activity's recordId and fills the detail screen's views from it.
 * The database lookup runs on the caller's dispatcher. The result is stored on the activity, and
 * then all view work switches to the main thread. A missing record shows a toast and closes the
 * screen. Otherwise the play button gets a click handler that holds the loaded record.
 */
package app.main.record

import app.util.ToastUtils
import com.elvizo.aiznyyth.room.AppDatabase
import com.elvizo.aiznyyth.ui.record.CallDetailActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecordDetailLoader(private val activity: CallDetailActivity) {
    suspend fun load() {
        val db = AppDatabase.provider.getDatabase(activity.applicationContext)
        val record = db.recordDao().findById(activity.recordId)
        // This is assigned before the null check, so a missing record leaves callRecord null.
        activity.callRecord = record
        withContext(Dispatchers.Main) {
            if (record == null) {
                ToastUtils.showToast(activity, "记录不存在")
                activity.finish()
                // This returns only from the withContext block, so no view is touched after
                // finish.
                return@withContext
            }
            with(activity.mViewDataBinding) {
                tvTitle.text = record.title
                // Midnight of the current day; records from today show only the time
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                val todayStart = calendar.timeInMillis
                val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                val dateTimeFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                // Records that started before today's midnight show month, day and time without
                // the year.
                tvTime.text = if (record.startTime >= todayStart) {
                    "今天 ${timeFormat.format(Date(record.startTime))}"
                } else {
                    dateTimeFormat.format(Date(record.startTime))
                }
                // formatDuration takes milliseconds, hence the conversion from stored seconds.
                tvDuration.text = activity.formatDuration(record.durationSeconds * 1000L)
                tvTotalTime.text = activity.formatDuration(record.durationSeconds * 1000L)
                val fullDateFormat = SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.getDefault())
                tvDate.text = fullDateFormat.format(Date(record.startTime))
                tvDurationText.text = formatDurationText(record.durationSeconds)
                tvRecordTitle.text = record.title
                // A blank sound name shows a default label, while soundView still receives the raw
                // value.
                tvSoundName.text = record.soundName.ifBlank { "开朗女声" }
                soundView.soundName = record.soundName
                activity.setupConversationList(record.conversationText, false)
                btnPlay.setOnClickListener(RecordToggleClick(activity, record))
            }
        }
    }

    /**
     * This builds an hours/minutes/seconds label and keeps minutes whenever hours are present. For
     * example, 3605 gives 1小时0分5秒, 65 gives 1分5秒 and 5 gives 5秒. Zero or negative input returns
     * 0秒.
     */
    private fun formatDurationText(seconds: Long): String {
        if (seconds <= 0) return "0秒"
        val h = seconds / 3600
        val m = (seconds % 3600) / 60
        val s = seconds % 60

        val sb = StringBuilder()
        if (h > 0) sb.append("${h}小时")
        if (m > 0 || h > 0) sb.append("${m}分")
        sb.append("${s}秒")
        return sb.toString()
    }
}
