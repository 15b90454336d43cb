package app.dialog

import android.view.View

/** RelTips dialog - dismiss click listener */
class RelTipsDismissClickListener(
    private val owner: RelTipsDialog
) : View.OnClickListener {
    /**
     * A null dialog makes this click do nothing instead of throwing.
     */
    override fun onClick(v: View?) {
        owner.dialog?.dismiss()
    }
}
