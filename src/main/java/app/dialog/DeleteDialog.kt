/*
 * Shows a reusable delete-confirmation dialog with a title, a hint and delete/cancel buttons. The
 * first show call inflates the binding and builds the Dialog. Later calls reuse both and only
 * replace the texts and the delete handler.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.LayoutInflater
import com.elvizo.aiznyyth.databinding.DialogDeleteBinding

/** Custom common dialog */
class DeleteDialog(val context: Context) {
    var dialog: Dialog? = null
    /**
     * This is assigned only on the first show call, so reading it earlier throws.
     */
    lateinit var binding: DialogDeleteBinding

    fun show(title: String, hint: String, onDelete: () -> Unit) {
        if (null == dialog) {
            // use databinding
            binding = DialogDeleteBinding.inflate(LayoutInflater.from(context))

            // build dialog
            dialog = Dialog(context)
            dialog?.setContentView(binding.root)
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setCancelable(true)

            // The cancel handler only closes the dialog, so it is set once when the dialog is
            // built.
            binding.btnCancel.setOnClickListener(DeleteDialogDismissListener(this))
        }

        // set data
        binding.tvTitle.text = title
        binding.tvHint.text = hint
        // This is replaced on each call so the latest onDelete runs.
        binding.btnDelete.setOnClickListener(DeleteConfirmClickListener(onDelete, this))

        dialog?.show()

        val window = dialog?.window
        if (null != window) {
            window.setBackgroundDrawable(null)
            val wlp = window.attributes
            // screen width minus a 20dp margin on each side
            wlp.width = Resources.getSystem().displayMetrics.widthPixels - (Resources.getSystem().displayMetrics.density * 20).toInt() * 2
            wlp.gravity = Gravity.CENTER
            window.attributes = wlp
        }
    }
}
