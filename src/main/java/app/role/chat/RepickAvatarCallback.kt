/*
 * Handles the image picked from the gallery. A content URI is copied into filesDir/avatars as a
 * timestamped temp JPEG, and the copy's path is passed to uploadAvatar. Any other path is passed
 * on as it is. An empty result, a null availablePath or a failed copy leads to no upload.
 */
package app.role.chat

import android.net.Uri
import com.luck.picture.lib.entity.LocalMedia
import com.elvizo.aiznyyth.ui.role.CropAvatarActivity
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import java.io.IOException

class RepickAvatarCallback(
    private val activity: CropAvatarActivity
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        result?.firstOrNull()?.let { media ->
            val path = media.availablePath ?: return

            // 处理 content URI：先复制到应用私有目录
            if (path.startsWith("content://")) {
                val uri = Uri.parse(path)
                val dir = File(activity.filesDir, "avatars").apply { mkdirs() }
                val tempFile = try {
                    // openInputStream may return null, which leaves tempFile null. Both use blocks
                    // close their streams even if copyTo throws.
                    activity.contentResolver.openInputStream(uri)?.use { input: java.io.InputStream ->
                        val dst = File(dir, "temp_${System.currentTimeMillis()}.jpg")
                        dst.outputStream().use { output -> input.copyTo(output) }
                        dst.absolutePath
                    }
                } catch (e: IOException) {
                    null
                }

                if (!tempFile.isNullOrEmpty()) {
                    activity.uploadAvatar(tempFile)
                }
            } else {
                // 传统文件路径
                activity.uploadAvatar(path)
            }
        }
    }

    override fun onCancel() {
        // 用户取消，无需处理
    }
}
