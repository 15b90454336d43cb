/*
 * Callable that gates a feature behind teenager mode. When the mode is set, it shows a dialog
 * whose action opens the teen password screen. Otherwise it shows a reward ad, passing mode, tag
 * and onConfirm unchanged.
 */
package app.dialog2

import android.app.Activity
import com.galrozo.aiagent.utils.showSureDialog
import app.shared.utils.AppUtils

class TeenModeDialogAction(
    private val activity: Activity,
    private val mode: Int,
    private val tag: String,
    private val onConfirm: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if ("oppo" == "oppo" && AppUtils.isTeenagerModeSet(activity)) {
            showSureDialog(
                "该模块暂不对青少年开放，如有\n需要，请关闭青少年模式",
                activity,
                "您当前处于青少年模式",
                "",
                "去关闭青少年模式",
                null,
                TeenPasswordLauncher(activity)
            )
        } else {
            AdDialogHelper.showRewardAd(activity, mode, tag, onConfirm)
        }
    }
}
