/*
 * Shows the page fragment for a selected tab index in the main activity. After the first switch,
 * it also requests an interstitial ad at most once per 500 ms. Indices 0, 1 and 2 map to the home,
 * role and mine fragments, each created once and cached on the activity; any other index does
 * nothing. The activity's currentFragment records the visible page, so switching hides exactly
 * that one.
 */
package app.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import app.dialog2.AdLoadCallback
import app.dialog2.AdThrottle
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.R
import com.elvizo.aiznyyth.ui.MainActivity
import com.elvizo.aiznyyth.ui.home.HomeFragment
import com.elvizo.aiznyyth.ui.mine.MineFragment
import com.elvizo.aiznyyth.ui.role.RoleFragment

class FragmentSwitchObserver(private val activity: MainActivity) :
    Observer<Int> {
    override fun onChanged(tab: Int) {
        // Each page is created on its first selection and the same instance is reused afterwards,
        // so a page keeps its state across tab switches.
        val fragRev: Fragment? = when (tab) {
            0 -> {
                if (activity.homeFragment == null) {
                    activity.homeFragment = HomeFragment()
                }
                activity.homeFragment
            }
            1 -> {
                if (activity.roleFragment == null) {
                    activity.roleFragment = RoleFragment()
                }
                activity.roleFragment
            }
            2 -> {
                if (activity.mineFragment == null) {
                    activity.mineFragment = MineFragment()
                }
                activity.mineFragment
            }
            else -> null
        }
        if (fragRev != null) {
            // Moving to a different page hides the old one rather than removing it. A page already
            // added is just shown; a new one is added to the container, tagged with its simple
            // class name.
            if (activity.currentFragment != null && activity.currentFragment !== fragRev) {
                val transaction: FragmentTransaction =
                    activity.mFragmentManager!!.beginTransaction()
                if (fragRev.isAdded) {
                    transaction.hide(activity.currentFragment!!)
                        .show(fragRev)
                        .commitAllowingStateLoss()
                } else {
                    transaction.hide(activity.currentFragment!!)
                        .add(R.id.frameLayout, fragRev, fragRev.javaClass.getSimpleName())
                        .commitAllowingStateLoss()
                }
                activity.currentFragment = fragRev
            } else if (activity.currentFragment == null) {
                val transaction: FragmentTransaction =
                    activity.mFragmentManager!!.beginTransaction()
                transaction.add(R.id.frameLayout, fragRev, fragRev.javaClass.getSimpleName())
                    .commit()
                activity.currentFragment = fragRev
            }
            // firstLaunch suppresses the ad for the initial selection. It is cleared below only
            // when a known tab index was handled. After that, reselecting the same tab can also
            // trigger an ad.
            if (!activity.firstLaunch) {
                val throttle = AdThrottle.getInstance()
                val currentTimeMillis = System.currentTimeMillis()
                // 500 毫秒内只加载一次插屏
                if (currentTimeMillis - throttle.lastLoadTime > 500L) {
                    // The timestamp is saved before the request, whatever the load outcome: a tap
                    // at 1000 ms loads, and a tap at 1300 ms is dropped because 300 ≤ 500.
                    throttle.lastLoadTime = currentTimeMillis
                    // The slot name is "cp" plus tab+4: tab 0 gives cp4, tab 1 gives cp5, tab 2
                    // gives cp6.
                    HHADSDK.loadInner(
                        activity,
                        "cp" + (tab + 4),
                        "首页点击TAB切换展示插屏",
                        AdLoadCallback(throttle, null)
                    )
                }
            }
            activity.firstLaunch = false
        }
    }
}
