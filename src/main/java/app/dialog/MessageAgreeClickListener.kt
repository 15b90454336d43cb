/*
 * Agree button handler for MessageDialog: closes the dialog, then calls the non-null onAgree.
 */
package app.dialog

import android.view.View

/** Message dialog - agree click listener */
class MessageAgreeClickListener(
    private val owner: MessageDialog,
    private val onAgree: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.dialog!!.dismiss()
        onAgree()
    }
}
