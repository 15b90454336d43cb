package app.role.chat

import android.content.Intent
import android.view.View
import app.dialog2.ImageEngines
import com.luck.picture.lib.R
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.elvizo.aiznyyth.ui.role.CropAvatarActivity
import g.t.a.a.k0.g_2
import g.t.a.a.l0.a_2
import g.t.a.a.l0.b
import g.t.a.a.l0.c

class PickAvatarClickListener(
    private val activity: CropAvatarActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val host = g_2(activity)
        val config = b().apply {
            a = 1
            i = i
            o = false
            h = 1
            a0 = ImageEngines.GlideImageEngine.instance
        }
        // launch the picture selector with a single-image config
        val configData = c.a()
        configData.a.add(config)
        // The selector is started only when a_2.w0() returns false.
        if (!a_2.w0()) {
            // A host without an activity throws instead of silently doing nothing.
            val act = host.activity ?: throw NullPointerException("Activity cannot be null")
            config.S = true
            // Picked media arrive in AvatarPickCallback2, which copies or uploads them for this
            // activity.
            config.c0 = AvatarPickCallback2(activity)
            // A missing image engine throws unless config.a is 3.
            if (config.a0 == null && config.a != 3) {
                throw NullPointerException("imageEngine is null,Please implement ImageEngine")
            }
            val intent = Intent(act, PictureSelectorSupporterActivity::class.java)
            act.startActivity(intent)
            @Suppress("DEPRECATION")
            act.overridePendingTransition(config.Z.a().a, R.anim.ps_anim_fade_in)
        }
    }
}
