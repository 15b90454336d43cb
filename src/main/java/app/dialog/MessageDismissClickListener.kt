package app.dialog

import android.view.View

/** Message dialog - dismiss click listener */
class MessageDismissClickListener(
    private val owner: MessageDialog
) : View.OnClickListener {
    /**
     * The !! means this click throws if owner.dialog was never assigned.
     */
    override fun onClick(v: View?) {
        owner.dialog!!.dismiss()
    }
}
