/*
 * View model for HomeFragment, holding one mutable LiveData of Int.
 */
package com.elvizo.aiznyyth.ui.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel

class HomeViewModel(application: Application) : BaseViewModel(application) {
    val indexLiveData = MutableLiveData<Int>()
}
