/*
 * Opens the ID card dialog, passing a RefreshAction that wraps the caller's optional callback.
 */
package app.dialog2

import android.content.Context
import com.galrozo.ailibrary.utils.IDCheckUtil

class IdCardDialogAction(
    private val context: Context,
    private val callback: (() -> Unit)?
): Function0<Unit> {
    override fun invoke() {
        IDCheckUtil.showIdCardDialog(context,RefreshAction(callback))
    }
}
