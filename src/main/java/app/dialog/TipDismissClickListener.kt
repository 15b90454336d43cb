package app.dialog

import android.view.View

/** TipDialog showTip - dismiss click listener */
class TipDismissClickListener(
    private val owner: TipDialog
) : View.OnClickListener {
    /**
     * The !! means this click throws if the owner's dialog is null.
     */
    override fun onClick(v: View?) {
        owner.dialog!!.dismiss()
    }
}
