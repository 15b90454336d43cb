package app.db

import android.app.Application
import org.robolectric.RuntimeEnvironment
import testing.AppFlow
import app.dialog2.DeviceIdHelper
import com.elvizo.aiznyyth.room.AppDatabase
import java.util.Calendar
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Seeds and reads the app's one Room database off the main thread, as Room requires. */
object RecordFixture {
    val app: Application get() = RuntimeEnvironment.getApplication()
    val dao: CallRecordDao get() = AppDatabase.provider.getDatabase(app).recordDao()
    val device: String get() = DeviceIdHelper.getDeviceId(app)
    val todayStart: Long get() = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    fun <T> io(block: () -> T): T {
        val e = Executors.newSingleThreadExecutor()
        try { return e.submit(Callable(block)).get() } finally { e.shutdown() }
    }

    fun record(start: Long, seconds: Long, title: String = "通话", user: String = device, path: String = "", text: String = "") =
        CallRecord(0, title, "温柔女声", "", "", "", false, start, seconds, user, path, text)

    /** Inserts the records and returns their ids, in order. */
    fun insert(vararg records: CallRecord): List<Long> = io {
        records.map { r -> dao.insert(r); dao.findByUserId(r.userId).first { it.startTime == r.startTime }.id }
    }

    /** Runs main-looper frames until [done] holds; IO coroutines post their results to it. */
    fun until(done: () -> Boolean) = AppFlow.until(16, done)
}
