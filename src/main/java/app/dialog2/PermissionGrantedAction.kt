/*
 * Handles granted permissions by closing the permission dialog first and then running the caller's
 * callback.
 */
package app.dialog2

import app.dialog.PermissionDialogHolder
import com.yanzhenjie.permission.Action

class PermissionGrantedAction(
    private val permissionDialog: PermissionDialogHolder,
    private val callback: () -> Unit
) : Action<List<String>> {
    override fun onAction(permissions: List<String>) {
        permissionDialog.dialog.dismiss()
        callback()
    }
}
