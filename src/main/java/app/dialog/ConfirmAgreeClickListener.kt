/*
 * Closes the owner's ConfirmDialog, then runs the optional agree callback; a null callback only
 * closes it.
 */
package app.dialog

import android.view.View

/** ConfirmDialog showConfirm - agree click listener */
class ConfirmAgreeClickListener(
    private val owner: ConfirmDialog,
    private val callback: (() -> Unit)?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.dialog!!.dismiss()
        callback?.invoke()
    }
}
