/*
 * From the crop screen, it opens the PictureSelector gallery limited to images, in
 * single-selection mode, with the Glide image engine loading previews.
 */
package app.role.chat

import android.view.View
import app.dialog2.ImageEngines
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.elvizo.aiznyyth.ui.role.CropAvatarActivity

class PickAvatarClickListener(
    private val activity: CropAvatarActivity
) : View.OnClickListener {
    /**
     * Single-selection mode means at most one item reaches the callback, and the callback reads
     * only the first.
     */
    override fun onClick(v: View) {
        // Picked media arrive in RepickAvatarCallback, which copies or uploads them for this
        // activity.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(ImageEngines.GlideImageEngine.instance)
            .forResult(RepickAvatarCallback(activity))
    }
}
