/*
 * Holds the call record list as LiveData, which RecordActivity fills on resume and observes.
 */
package com.elvizo.aiznyyth.ui.record

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import app.db.CallRecord

class RecordViewModel(val application: Application) : BaseViewModel(application) {
    val records = MutableLiveData<List<CallRecord>>()
}
