/*
 * Handles denied permissions by recording a PermissionDenied flag in shared preferences and then
 * closing the permission dialog.
 */
package app.dialog2

import android.content.Context
import app.dialog.PermissionDialogHolder
import com.yanzhenjie.permission.Action

class PermissionDeniedAction(
    private val context: Context,
    private val permissionDialog: PermissionDialogHolder
) : Action<List<String>> {
    override fun onAction(permissions: List<String>) {
        val sp = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE)
        val edit = sp.edit()
        edit.putBoolean("PermissionDenied", true)
        // commit writes synchronously, so the flag is stored before the dialog closes.
        edit.commit()
        permissionDialog.dialog.dismiss()
    }
}
