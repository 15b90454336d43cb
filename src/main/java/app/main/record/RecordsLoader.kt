/*
 * Fetches the records stored under this device's id and publishes them to the view model's
 * records; postValue lets load run off the main thread.
 */
package app.main.record

import app.dialog2.DeviceIdHelper
import com.elvizo.aiznyyth.room.AppDatabase
import com.elvizo.aiznyyth.ui.record.RecordViewModel

class RecordsLoader(private val model: RecordViewModel) {
    suspend fun load() {
        val deviceId = DeviceIdHelper.getDeviceId(model.application)
        val list = AppDatabase.provider.getDatabase(model.application).recordDao().findByUserId(deviceId)
        model.records.postValue(list)
    }
}
