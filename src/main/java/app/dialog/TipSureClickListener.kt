/*
 * Sure button handler: closes the owner's TipDialog, then calls onSure when a listener is present.
 */
package app.dialog

import android.view.View

/** TipDialog showTip - sure click listener */
class TipSureClickListener(
    private val owner: TipDialog,
    private val listener: TipDialog.OnSureListener?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.dialog!!.dismiss()
        listener?.onSure()
    }
}
