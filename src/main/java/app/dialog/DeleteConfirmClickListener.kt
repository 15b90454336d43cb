/*
 * Delete button handler: runs onDelete first, then closes the DeleteDialog if it has been built.
 */
package app.dialog

import android.view.View

/** Delete dialog - confirm click listener */
class DeleteConfirmClickListener(
    private val onDelete: () -> Unit,
    private val owner: DeleteDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onDelete()
        owner.dialog?.dismiss()
    }
}
