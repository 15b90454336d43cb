/*
 * Click handler that copies the given number to the system clipboard as plain text, then confirms
 * with a toast that names the label passed by the caller.
 */
package app.mine.click

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.util.ToastUtils
import com.elvizo.aiznyyth.ui.mine.ContactUsActivity

class CopyNumberClickListener(
    private val activity: ContactUsActivity,
    private val number: String,
    private val label: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's own label is the fixed text Label; the label field appears only in the toast.
        val clip = ClipData.newPlainText("Label", number)
        clipboard.setPrimaryClip(clip)
        ToastUtils.showToast(activity, "已将" + label + "复制到粘贴板")
    }
}
