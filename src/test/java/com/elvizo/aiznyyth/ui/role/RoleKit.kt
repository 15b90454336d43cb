package com.elvizo.aiznyyth.ui.role

import android.view.View
import app.dialog2.DeviceIdHelper
import app.dialog2.ListStore
import app.dialog2.LoverListTypeFactory
import app.dialog2.SharedCacheHolder
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.bean.LoverItem
import com.elvizo.aiznyyth.ui.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import testing.AppFlow
import java.io.File
import javax.imageio.ImageIO
import java.awt.Color
import java.awt.image.BufferedImage

/** Shared steps of the role tests: this device's role store as the app finds it, the Role tab, waiting. */
object RoleKit {
    val ctx get() = RuntimeEnvironment.getApplication()

    @Suppress("UNCHECKED_CAST")
    fun store(): ListStore<LoverItem> {
        val key = "loverList" + DeviceIdHelper.getDeviceId(ctx)
        return SharedCacheHolder.cache.getOrPut(key) {
            ListStore<LoverItem>(key).apply { loadFromPrefs(ctx, LoverListTypeFactory) }
        } as ListStore<LoverItem>
    }

    fun role(name: String, voice: String = "开朗女声") =
        LoverItem(name, voice, null, "/avatar.jpg", null, "提示词$name", true)

    /** The app started to its main screen, with the Role tab selected. */
    fun roleTab(): Pair<MainActivity, RoleFragment> {
        val main = AppFlow.startToMain()
        main.findViewById<View>(R.id.tab_role).performClick()
        ShadowLooper.idleMainLooper()
        return main to main.roleFragment!!
    }

    /** Idles the main looper until [done] holds (background work posts back to it). */
    fun until(done: () -> Boolean) = AppFlow.until(done = done)

    /** A PNG of one colour with a green top-left square of [mark] px. */
    fun png(size: Int, color: Color, mark: Int = 0): File {
        val img = BufferedImage(size, size, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply { this.color = color; fillRect(0, 0, size, size); this.color = Color.GREEN; fillRect(0, 0, mark, mark) }
        return File.createTempFile("pick", ".png").also { ImageIO.write(img, "png", it) }
    }
}
