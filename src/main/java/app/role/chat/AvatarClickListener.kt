package app.role.chat

import android.Manifest
import android.os.Build
import android.os.Environment
import android.view.View
import com.elvizo.aiznyyth.ui.role.AddRoleActivity
import app.dialog.ConfirmDialog
import app.dialog2.PermissionDialogHelper
import app.dialog2.PermissionRationaleCallback
import g.t.a.a.k0.g_2
import g.t.a.a.l0.a_2
import g.t.a.a.l0.b
import g.t.a.a.l0.c
import com.luck.picture.lib.R
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import app.dialog2.ImageEngines
import android.content.Intent

/**
 * 点击选择头像
 */
class AvatarClickListener(private val activity: AddRoleActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.stopAudio()

        // 内部方法：打开头像图片选择界面
        val onSelectAvatar: () -> Unit = {
            // 配置并打开图片选择器
            val selector = g_2(activity)
            val choose    = b()
            c.a().a.add(choose)
            choose.a = 1
            choose.i = choose.i
            choose.o = false
            choose.h = 1
            choose.a0 = ImageEngines.GlideImageEngine.instance
            val callback = AvatarPickCallback(activity)
            if (a_2.w0()) return@onSelectAvatar
            val selectorActivity = selector.activity
                ?: throw NullPointerException("Activity cannot be null")
            choose.S = true
            choose.c0 = callback
            if (choose.a0 == null && choose.a != 3) {
                // choose.a is set to 1 above and the engine is assigned, so this only throws if
                // those assignments change.
                throw NullPointerException("imageEngine is null,Please implement ImageEngine")
            }
            selectorActivity.startActivity(Intent(selectorActivity, PictureSelectorSupporterActivity::class.java))
            selectorActivity.overridePendingTransition(
                choose.Z.a().a,
                R.anim.ps_anim_fade_in
            )
        }

        // Android 11 and later check all-files access. Older versions request read and write
        // external storage at runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                // Without all-files access, this click only shows the rationale dialog; the picker
                // does not open.
                ConfirmDialog(activity).showConfirm(
                    "权限使用说明",
                    "此功能需要开启以下权限\n1.文件管理权限：用于访问存储本地文件",
                    PermissionRationaleCallback(activity)
                )
            } else {
                onSelectAvatar()
            }
        } else {
            // onSelectAvatar is handed over as the action to run after the request.
            PermissionDialogHelper.requestPermissions(
                activity,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                "此功能需要开启以下权限\n1.文件管理权限：用于访问存储本地文件",
                onSelectAvatar
            )
        }
    }
}
