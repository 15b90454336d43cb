package app.dialog

import android.view.View

/** Delete dialog - dismiss click listener */
class DeleteDialogDismissListener(
    private val owner: DeleteDialog
) : View.OnClickListener {
    /**
     * A null dialog makes this click do nothing instead of throwing.
     */
    override fun onClick(v: View?) {
        owner.dialog?.dismiss()
    }
}
