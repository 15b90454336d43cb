/*
 * Cancel button handler: closes the owner's ConfirmDialog and runs no callback.
 */
package app.dialog

import android.view.View

/** ConfirmDialog showConfirm - dismiss click listener */
class ConfirmDismissClickListener(
    private val owner: ConfirmDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.dialog!!.dismiss()
    }
}
