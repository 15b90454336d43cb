/*
 * Lets the user pick an avatar when clicked: stops any playing audio, then opens a single-image
 * gallery picker only once storage access is in place. On Android 11 (API R) and later it checks
 * all-files access directly, showing a confirm dialog backed by PermissionRationaleCallback when
 * that access is missing. Older versions hand the picker lambda to PermissionDialogHelper with the
 * read and write storage permissions. The picked image goes to AvatarPickCallback.
 */
package app.role.chat

import android.Manifest
import android.os.Build
import android.os.Environment
import android.view.View
import com.elvizo.aiznyyth.ui.role.AddRoleActivity
import app.dialog.ConfirmDialog
import app.dialog2.PermissionDialogHelper
import app.dialog2.PermissionRationaleCallback
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import app.dialog2.ImageEngines

/**
 * 点击选择头像
 */
class AvatarClickListener(private val activity: AddRoleActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.stopAudio()

        // 内部方法：打开头像图片选择界面
        val onSelectAvatar: () -> Unit = {
            // 配置并打开图片选择器
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(ImageEngines.GlideImageEngine.instance)
                .forResult(AvatarPickCallback(activity))
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                ConfirmDialog(activity).showConfirm(
                    "权限使用说明",
                    "此功能需要开启以下权限\n1.文件管理权限：用于访问存储本地文件",
                    PermissionRationaleCallback(activity)
                )
            } else {
                onSelectAvatar()
            }
        } else {
            PermissionDialogHelper.requestPermissions(
                activity,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                "此功能需要开启以下权限\n1.文件管理权限：用于访问存储本地文件",
                onSelectAvatar
            )
        }
    }
}
