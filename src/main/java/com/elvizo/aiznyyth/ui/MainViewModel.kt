/*
 * Holds the selected tab position as LiveData, starting at MainActivity.DEFAULT_TAB, plus three
 * binding commands that each wrap a tab-switch task given this view model.
 */
package com.elvizo.aiznyyth.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.main.HomeTabSwitchTask
import app.main.MineTabSwitchTask
import app.main.RoleTabSwitchTask
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.binding.command.BindingCommand

class MainViewModel(application: Application) : BaseViewModel(application) {

    // 选中的 Tab 位置（0/1/2）
    val selectedTab = MutableLiveData(MainActivity.DEFAULT_TAB)

    /**
     * selectedTab is already initialized here, because properties initialize in declaration order.
     */
    val homeState = BindingCommand<Any>(HomeTabSwitchTask(this))
    val roleState = BindingCommand<Any>(RoleTabSwitchTask(this))
    val mineState = BindingCommand<Any>(MineTabSwitchTask(this))


}
