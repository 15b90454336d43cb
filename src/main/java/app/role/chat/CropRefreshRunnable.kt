/*
 * A Runnable that brings the zoom seek bar back in line with the image view's current scale when
 * it runs.
 */
package app.role.chat

import com.elvizo.aiznyyth.ui.role.CropAvatarActivity

class CropRefreshRunnable(
    private val activity: CropAvatarActivity
) : Runnable {
    override fun run() {
        // 确保进度条和 ImageView 同步
        activity.syncSeekBarToScale()
    }
}
