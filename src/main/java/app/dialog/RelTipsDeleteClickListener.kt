/*
 * Delete handler for RelTipsDialog: runs onDelete first, then closes the dialog if it exists.
 */
package app.dialog

import android.view.View

/** RelTips dialog - delete click listener */
class RelTipsDeleteClickListener(
    private val onDelete: () -> Unit,
    private val owner: RelTipsDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onDelete()
        owner.dialog?.dismiss()
    }
}
