/*
 * Shows a reusable confirmation dialog with a title, a message and confirm/cancel buttons. The
 * first showConfirm call inflates the layout and builds the Dialog, and later calls reuse both.
 * Only the texts and the confirm handler change between calls. Both button listeners close it
 * through the public dialog field.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import app.util.ScreenUtils
import com.elvizo.aiznyyth.databinding.DialogTipBinding

/** common tip dialog */
class ConfirmDialog(val context: Context) {
    var dialog: Dialog? = null
    var binding: DialogTipBinding? = null

    fun showConfirm(title: String?, content: String?, onAgree: (() -> Unit)?) {
        if (null == dialog) {
            // use databinding
            binding = DialogTipBinding.inflate(LayoutInflater.from(context))

            // build dialog
            dialog = Dialog(context)
            dialog!!.setContentView(binding!!.root)
            // Tapping outside or pressing back closes it without running onAgree.
            dialog!!.setCanceledOnTouchOutside(true)
            dialog!!.setCancelable(true)

            binding!!.btnCancel.setOnClickListener(ConfirmDismissClickListener(this))
        }

        // set data
        binding!!.tvTitle.text = title
        binding!!.tvContent.text = content

        // This is set again on every call so the newest onAgree runs, not one from an earlier
        // call.
        binding!!.btnSure.setOnClickListener(ConfirmAgreeClickListener(this, onAgree))

        dialog!!.show()

        val dialogWindow = dialog!!.window
        if (null != dialogWindow) {
            // setStyle
            dialogWindow.setBackgroundDrawable(null)
            val wlp = dialogWindow.attributes
            // The width is set after show(), 60dp narrower than the screen.
            wlp.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 60f)
            dialogWindow.attributes = wlp
        }
    }
}
