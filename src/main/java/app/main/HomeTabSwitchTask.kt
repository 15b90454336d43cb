/*
 * Selects tab 0, which FragmentSwitchObserver maps to HomeFragment, by writing to the view model's
 * selectedTab.
 */
package app.main

import com.elvizo.aiznyyth.ui.MainViewModel
import common.binding.Callback

class HomeTabSwitchTask(val viewModel: MainViewModel) : Callback {

    override fun call() {
        viewModel.selectedTab.setValue(0)
    }
}
