/*
 * Delete handler for WatchDialog: runs onDelete, then closes the dialog if it exists.
 */
package app.dialog

import android.view.View

/** WatchDialog - delete click listener */
class WatchDeleteClickListener(
    private val onDelete: () -> Unit,
    private val owner: WatchDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onDelete()
        owner.dialog?.dismiss()
    }
}
