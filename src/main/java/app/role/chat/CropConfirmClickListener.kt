/*
 * Confirm button of the crop screen: it maps the overlay's crop square from screen coordinates
 * onto the source bitmap, saves that region as a JPEG under filesDir/avatars, and returns its path
 * as the "croppedPath" extra with RESULT_OK. If the drawable is not a BitmapDrawable, the display
 * rect is null, the clamped region is empty or saving throws, no path is set, so a toast is shown
 * and the activity stays open.
 */
package app.role.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.elvizo.aiznyyth.ui.role.CropAvatarActivity
import com.luck.picture.lib.utils.ToastUtils
import java.io.File

class CropConfirmClickListener(
    private val activity: CropAvatarActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val vb = activity.mViewDataBinding
        val drawable = vb.cropImageView.drawable
        val bitmap = (drawable as? BitmapDrawable)?.bitmap
        var resultPath: String? = null

        if (bitmap != null) {
            val displayRect = vb.cropImageView.displayRect
            if (displayRect != null) {
                val square = vb.cropOverlay.cropRect

                // These factors turn displayed pixels into bitmap pixels; for example, a 1000 px
                // wide bitmap shown 500 px wide gives scaleX 2.
                val scaleX = bitmap.width.toFloat() / displayRect.width()
                val scaleY = bitmap.height.toFloat() / displayRect.height()

                // Offsets are measured from the image's displayed top-left corner; a square at
                // left 150 over an image at left 100 maps to (150 - 100) * 2 = 100.
                val left = ((square.left - displayRect.left) * scaleX).toInt()
                val top = ((square.top - displayRect.top) * scaleY).toInt()
                val width = (square.width() * scaleX).toInt()
                val height = (square.height() * scaleY).toInt()

                // The origin is clamped inside the bitmap and the size is cut to what remains, so
                // createBitmap never reads past an edge.
                val x = left.coerceIn(0, bitmap.width - 1)
                val y = top.coerceIn(0, bitmap.height - 1)
                val w = width.coerceAtMost(bitmap.width - x)
                val h = height.coerceAtMost(bitmap.height - y)

                if (w > 0 && h > 0) {
                    try {
                        val cropBitmap = Bitmap.createBitmap(bitmap, x, y, w, h)
                        val dir = File(activity.filesDir, "avatars").apply { mkdirs() }
                        val outFile = File(dir, "crop_${System.currentTimeMillis()}.jpg")
                        outFile.outputStream().use { out ->
                            cropBitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)
                        }
                        resultPath = outFile.absolutePath
                    } catch (e: Exception) {
                        // A failure is only printed; resultPath stays null, so the toast below is
                        // shown.
                        e.printStackTrace()
                    }
                }
            }
        }

        if (!resultPath.isNullOrEmpty()) {
            val intent = Intent().apply { putExtra("croppedPath", resultPath) }
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        } else {
            ToastUtils.showToast(activity, "图片裁剪失败，请重新调整")
        }
    }
}
