/*
 * Closes the crop activity with RESULT_CANCELED and no result intent whenever the bound view is
 * clicked.
 */
package app.role.chat

import android.app.Activity
import android.view.View
import com.elvizo.aiznyyth.ui.role.CropAvatarActivity

class CropCancelListener(private val activity: CropAvatarActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
