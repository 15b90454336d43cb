/*
 * Routes a tap on the mine fragment's account area: visitors go to account login and everyone else
 * goes to settings. Both screens open through loginLauncher, so returning from either one reaches
 * that launcher's result callback.
 */
package app.mine.click

import android.content.Intent
import android.view.View
import com.hhjz.adlib.HHADSDK
import com.elvizo.aiznyyth.ui.mine.LoginAccountNewActivity
import com.elvizo.aiznyyth.ui.mine.MineFragment
import com.elvizo.aiznyyth.ui.mine.SettingActivity

class MineAccountClick(private val fragment: MineFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        if (HHADSDK.getUserInfo(fragment.requireContext()).isVisitor) {
            val intent = Intent(fragment.requireContext(), LoginAccountNewActivity::class.java)
            fragment.loginLauncher.launch(intent)
        } else {
            val intent = Intent(fragment.requireContext(), SettingActivity::class.java)
            fragment.loginLauncher.launch(intent)
        }
    }
}
