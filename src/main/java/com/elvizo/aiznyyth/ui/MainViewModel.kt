package com.elvizo.aiznyyth.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.main.HomeTabSwitchTask
import app.main.MineTabSwitchTask
import app.main.RoleTabSwitchTask
import com.svkj.basemvvm.base.BaseViewModel
import g.z.a.c.b.b

/**
 * selectedTab starts at DEFAULT_TAB, and MainActivity.onKeyDown resets it there from other tabs.
 */
class MainViewModel(application: Application) : BaseViewModel(application) {

    // 选中的 Tab 位置（0/1/2）
    val selectedTab = MutableLiveData(MainActivity.DEFAULT_TAB)

    val homeState = b<Any>(HomeTabSwitchTask(this))
    val roleState = b<Any>(RoleTabSwitchTask(this))
    val mineState = b<Any>(MineTabSwitchTask(this))


}
