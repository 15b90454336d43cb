/*
 * Handles the real-name entry in the mine fragment. Only a user who lacks a real name in AiSdk and
 * is not a test user reaches AiClick.idCheck, along with RealNameVerifiedAction. Every other case
 * just toasts success.
 */
package app.mine.click

import android.view.View
import com.hhjz.adlib.HHADSDK
import com.elvizo.aiznyyth.ui.mine.MineFragment
import com.galrozo.aiagent.utils.AiClick
import com.galrozo.ailibrary.AiSdk
import app.util.ToastUtils

class RealNameClick(private val fragment: MineFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        // test users are never sent to the identity check
        if (AiSdk.userInfo?.hasRealName() != true) {
            if (!HHADSDK.getUserInfo(fragment.requireContext()).isTestUser) {
                AiClick.idCheck(fragment.requireActivity(), RealNameVerifiedAction(fragment))
            } else {
                ToastUtils.showToast(fragment.requireActivity(), "您已实名认证成功")
            }
        } else {
            ToastUtils.showToast(fragment.requireActivity(), "您已实名认证成功")
        }
    }
}
