/*
 * Shows a reusable tip dialog with a fixed title, the given message and sure/cancel buttons. It
 * uses the same tip layout and 60dp-narrower width as ConfirmDialog. The first showTip call builds
 * the binding and the Dialog, and later calls reuse them. Sure is rebound on each call to the
 * given OnSureListener, and cancel only closes.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import app.util.ScreenUtils
import com.elvizo.aiznyyth.databinding.DialogTipBinding

/** common tip dialog */
class TipDialog(val context: Context) {
    var dialog: Dialog? = null
    var binding: DialogTipBinding? = null

    /**
     * This is called after the dialog closes when sure is pressed, not on cancel, back or an
     * outside tap.
     */
    interface OnSureListener {
        fun onSure()
    }

    fun showTip(s: String?, listener: OnSureListener?) {
        if (null == dialog) {
            binding = DialogTipBinding.inflate(LayoutInflater.from(context))

            dialog = Dialog(context)
            dialog!!.setContentView(binding!!.root)
            dialog!!.setCanceledOnTouchOutside(true)
            dialog!!.setCancelable(true)

            binding!!.btnCancel.setOnClickListener(TipDismissClickListener(this))
        }
        binding!!.tvTitle.text = "提示"
        binding!!.tvContent.text = s

        // A null listener makes the sure button only close the dialog.
        binding!!.btnSure.setOnClickListener(TipSureClickListener(this, listener))

        dialog!!.show()

        // dialog window
        val dialogWindow = dialog!!.window
        if (null != dialogWindow) {
            dialogWindow.setBackgroundDrawable(null)

            val wlp = dialogWindow.attributes
            wlp.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 60f)
            dialogWindow.attributes = wlp

        }
    }
}
