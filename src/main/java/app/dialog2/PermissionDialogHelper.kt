/*
 * Shows a non-cancelable rationale dialog at the top of the screen, then starts an AndPermission
 * runtime request for the given permissions. The same holder, carrying the dialog and its binding,
 * goes to both the granted and the denied action.
 */
package app.dialog2

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import app.dialog.PermissionDialogHolder
import app.util.ScreenUtils
import com.elvizo.aiznyyth.databinding.DialogPermissionBinding
import com.yanzhenjie.permission.AndPermission

/**
 * Shows why the permissions are needed while the system asks for them; granted → onGranted.
 */
object PermissionDialogHelper {

    /**
     * A shorthand that requests RECORD_AUDIO alone.
     */
    fun showPermissionDialog(activity: Activity, msg: String, onGranted: () -> Unit) {
        requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), msg, onGranted)
    }

    fun requestPermissions(activity: Activity, perms: Array<String>, msg: String, onGranted: () -> Unit) {
        val holder = PermissionDialogHolder(activity)
        holder.binding = DialogPermissionBinding.inflate(LayoutInflater.from(activity))
        holder.binding.tvContent.text = msg
        holder.dialog = Dialog(activity)
        holder.dialog.setContentView(holder.binding.root)
        // Not cancelable, so the back key cannot close the dialog while the request is pending.
        holder.dialog.setCancelable(false)
        holder.dialog.show()
        val window = holder.dialog.window
        if (window != null) {
            // A null background drops the default dialog frame, so only the layout's own look
            // shows.
            window.setBackgroundDrawable(null)
            val attributes = window.attributes
            // Screen width minus 40 dp: 1080 px at density 3 gives 1080 - 120 = 960 px.
            attributes.width = ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(activity, 40f)
            attributes.gravity = Gravity.TOP
            window.attributes = attributes
        }
        // The spread operator passes the array as varargs.
        AndPermission.with(activity).runtime().permission(*perms)
            .onGranted(PermissionGrantedAction(holder, onGranted))
            .onDenied(PermissionDeniedAction(activity, holder))
            .start()
    }
}
