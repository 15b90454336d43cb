/*
 * Zoom-out button: it lowers the image scale by 0.3 with no animation, never below the minimum
 * scale, then syncs the seek bar.
 */
package app.role.chat

import android.view.View
import com.elvizo.aiznyyth.ui.role.CropAvatarActivity

class ZoomOutClickListener(
    private val activity: CropAvatarActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val vb = activity.mViewDataBinding
        val currentScale = vb.cropImageView.scale
        val minScale = vb.cropImageView.minimumScale
        // For example, a scale of 1.2 with a minimum of 1.0 gives 1.0, not 0.9.
        val newScale = (currentScale - 0.3f).coerceAtLeast(minScale)
        vb.cropImageView.setScale(newScale, false)
        activity.syncSeekBarToScale()
    }
}
