/*
 * Selects tab 2, which FragmentSwitchObserver maps to MineFragment, by writing to the view model's
 * selectedTab.
 */
package app.main

import com.elvizo.aiznyyth.ui.MainViewModel
import common.binding.Callback

class MineTabSwitchTask(val viewModel: MainViewModel) : Callback {

    override fun call() {
        viewModel.selectedTab.setValue(2)
    }
}
