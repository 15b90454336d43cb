/*
 * Cancel handler: closes the owner's WatchDialog and does nothing before it exists.
 */
package app.dialog

import android.view.View

/** WatchDialog - dismiss click listener */
class WatchDismissClickListener(
    private val owner: WatchDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.dialog?.dismiss()
    }
}
