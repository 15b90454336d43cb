/*
 * Decides whether real-name verification must come before the callback. If AiClick.canUse is false
 * or IDCheckUtil.isChecked is true, the callback runs at once. Otherwise a tips dialog is shown
 * whose confirm button is wired to IdCardDialogAction, which carries the same callback on to the
 * ID dialog and then RefreshAction.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.LayoutInflater
import app.dialog.RelTipsDeleteClickListener
import app.dialog.RelTipsDialog
import app.dialog.RelTipsDismissClickListener
import com.elvizo.aiznyyth.databinding.DialogRelTipsBinding
import com.galrozo.aiagent.utils.AiClick
import com.galrozo.ailibrary.utils.IDCheckUtil

class RealNameCheckAction(
    private val context: Context,
    private val callback: (() -> Unit)?
): Function0<Unit> {
    override fun invoke() {
        // When AiClick.canUse is false, verification is skipped and the callback still runs.
        if (!AiClick.canUse(context)){
            callback?.invoke()
            return
        }

        if(!IDCheckUtil.isChecked(context)){
            val relTipsDialog = RelTipsDialog(context)
            val idCardDialogAction = IdCardDialogAction(context,callback)
            if(relTipsDialog.dialog == null){
                relTipsDialog.binding = DialogRelTipsBinding.inflate(LayoutInflater.from(relTipsDialog.context))
                val dialog = Dialog(relTipsDialog.context)
                relTipsDialog.dialog = dialog
                dialog.setContentView(relTipsDialog.binding.root)
                relTipsDialog.dialog?.setCanceledOnTouchOutside(true)
                relTipsDialog.dialog?.setCancelable(true)
                relTipsDialog.binding.btnClose.setOnClickListener(RelTipsDismissClickListener(relTipsDialog))
            }
            // Confirm is rewired on each call so it carries this call's callback; nothing here
            // links the close button or an outside touch to the callback.
            relTipsDialog.binding.btnConfirm.setOnClickListener(RelTipsDeleteClickListener(idCardDialogAction,relTipsDialog))
            relTipsDialog.dialog?.show()
            val window = relTipsDialog.dialog?.window
            if(window != null){
                window.setBackgroundDrawable(null)
                val attributes = window.attributes
                // The sizing matches the reward dialog, a 20dp margin per side; for example,
                // 1080px at density 2.75 gives 1080 - 55*2 = 970px.
                attributes.width = Resources.getSystem().displayMetrics.widthPixels -
                        (20 * Resources.getSystem().displayMetrics.density).toInt() * 2
                attributes.gravity = Gravity.CENTER
                window.attributes = attributes
            }
        }else{
            callback?.invoke()
        }
    }
}
