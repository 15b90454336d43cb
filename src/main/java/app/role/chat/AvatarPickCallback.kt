package app.role.chat

import android.content.Intent
import com.luck.picture.lib.entity.LocalMedia
import com.elvizo.aiznyyth.ui.role.AddRoleActivity
import com.elvizo.aiznyyth.ui.role.CropAvatarActivity
import com.galrozo.ailibrary.BaiduAiUtils
import com.luck.picture.lib.utils.ToastUtils
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 选择头像结果回调
 */
class AvatarPickCallback(private val activity: AddRoleActivity) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // A null or empty result, or a first item with no available path, ends here silently.
        var path = result?.firstOrNull()?.availablePath ?: return

        // ── content:// URI 需要转为真实文件路径再上传 ──
        if (path.startsWith("content://")) {
            val uri = android.net.Uri.parse(path)
            val outDir = java.io.File(activity.filesDir, "avatars").also { it.mkdirs() }
            val outFile = try {
                activity.contentResolver.openInputStream(uri)?.use { input ->
                    java.io.File(outDir, "avatar_raw_${System.currentTimeMillis()}.jpg")
                        .also { out -> out.outputStream().use { input.copyTo(it) } }
                }
            } catch (_: java.io.IOException) { null }
            // A null stream from openInputStream and an IOException both leave an empty path.
            path = outFile?.absolutePath ?: ""
        }

        if (path.isNotEmpty()) {
            activity.showTransLoadingView(true)
            // Fixed copy of the final path for the crop launch callback.
            val imagePath = path
            BaiduAiUtils.uploadImage(path,
                {
                    activity.showTransLoadingView(false)
                    ToastUtils.showToast(activity, it)
                },
                {
                    activity.showTransLoadingView(false)
                    activity.launcher.launch(
                        Intent(activity, CropAvatarActivity::class.java).apply {
                            putExtra("imagePath", imagePath)
                        }
                    )
                })
        } else {
            activity.showToast("图片选择错误,请重新选择")
        }
    }

    /**
     * Cancelling the picker does nothing.
     */
    override fun onCancel() {}
}
