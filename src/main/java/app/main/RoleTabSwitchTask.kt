/*
 * Selects tab 1, which FragmentSwitchObserver maps to RoleFragment, by writing to the view model's
 * selectedTab.
 */
package app.main

import com.elvizo.aiznyyth.ui.MainViewModel
import common.binding.Callback

class RoleTabSwitchTask(val viewModel: MainViewModel) : Callback {

    override fun call() {
        viewModel.selectedTab.setValue(1)
    }
}
