/*
 * Maps seek bar progress from 0 to 100 linearly onto the image view's scale range and applies it
 * with animation.
 */
package app.role.chat

import android.widget.SeekBar
import com.elvizo.aiznyyth.ui.role.CropAvatarActivity

class CropZoomSeekListener(
    private val activity: CropAvatarActivity
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Changes that do not come from the user are ignored, so progress set from code does not
        // feed back into setScale.
        if (fromUser) {
            val vb = activity.mViewDataBinding
            val minScale = vb.cropImageView.minimumScale
            val maxScale = vb.cropImageView.maximumScale
            // For example, a minimum of 1, a maximum of 3 and progress 50 give 1 + 2 * 0.5 = 2.
            val targetScale = minScale + (maxScale - minScale) * (progress / 100f)
            vb.cropImageView.setScale(targetScale, true)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
