/*
 * Cancel button of the crop screen: it reports RESULT_CANCELED with no data, then closes the
 * activity.
 */
package app.role.chat

import android.app.Activity
import android.view.View
import com.elvizo.aiznyyth.ui.role.CropAvatarActivity

class CropCancelClickListener(
    private val activity: CropAvatarActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
