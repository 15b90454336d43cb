package app.mine.click

import android.view.View
import com.hhjz.adlib.HHADSDK
import com.elvizo.aiznyyth.ui.mine.MineFragment
import com.galrozo.aiagent.utils.AiClick
import com.galrozo.ailibrary.AiSdk
import lib.tool.base.app.util.PrefsUtils

class RealNameClick(private val fragment: MineFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        // test users are never sent to the identity check
        if (AiSdk.getUserInfo()?.hasRealName() != true) {
            if (!HHADSDK.getUserInfo(fragment.requireContext()).isTestUser) {
                AiClick.idCheck(fragment.requireActivity(), RealNameVerifiedAction(fragment))
            } else {
                // Test users see the same already-verified message as verified users.
                PrefsUtils.showMessage(fragment.requireActivity(), "您已实名认证成功")
            }
        } else {
            PrefsUtils.showMessage(fragment.requireActivity(), "您已实名认证成功")
        }
    }
}
