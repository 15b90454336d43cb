/*
 * Each click raises the crop image scale by 0.3, capped at its maximum, then updates the seek bar
 * to match.
 */
package app.role.chat

import android.view.View
import com.elvizo.aiznyyth.ui.role.CropAvatarActivity

class CropZoomInListener(private val activity: CropAvatarActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Example: a scale of 2.9 with a maximum of 3.0 becomes 3.0, not 3.2.
        val newScale = (activity.mViewDataBinding.cropImageView.scale + 0.3f).coerceAtMost(
            activity.mViewDataBinding.cropImageView.maximumScale
        )
        activity.mViewDataBinding.cropImageView.setScale(newScale, false)
        activity.syncSeekBarToScale()
    }
}
