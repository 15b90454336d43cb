/*
 * Follows an avatar from the all-files permission prompt, through the picture selector and the
 * image check, to the crop screen, and back into the role editor as avatarUrl. It then checks the
 * crop screen's zoom controls and the size and content of the square it saves. A picture chosen in
 * the picker is simulated by calling the result listener stored in SelectorProviders' config, and
 * the crop screen is driven directly with an imagePath extra. Pixel checks depend on the native
 * graphics mode and the mdpi, 400 dp wide screen set on the class.
 */
package com.elvizo.aiznyyth.ui.role

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import app.dialog2.SharedCacheHolder
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.ui.role.RoleKit.ctx
import com.elvizo.aiznyyth.ui.role.RoleKit.png
import com.elvizo.aiznyyth.ui.role.RoleKit.until
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowLooper
import testing.AppRule
import java.io.File
import java.io.FileInputStream
import java.time.Duration

/**
 * Native graphics gives real bitmap pixels to decode. mdpi at w400dp makes 1 dp equal 1 px, so the
 * crop frame is 400 − 2×16 = 368 px wide.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class CropAvatarActivityTest {
    @get:Rule val app = AppRule()

    @Before fun clean() {
        SharedCacheHolder.cache.clear()
        // the picker ignores a second open within 600 ms of its clock; the test clock restarts per test
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        // Advancing the clock one second puts the next open more than 600 ms after the zeroed
        // lastClickTime.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    }

    /**
     * Idling after setup lets the posted image load finish before a test reads the view.
     */
    private fun crop(path: String) = Robolectric.buildActivity(CropAvatarActivity::class.java,
        Intent(ctx, CropAvatarActivity::class.java).putExtra("imagePath", path)).setup().visible().get()
        .also { ShadowLooper.idleMainLooper() }

    /** What the picker hands to the listener it was opened with. */
    private fun pick(path: String) = SelectorProviders.getInstance().selectorConfig.onResultCallListener
        .onResult(arrayListOf(LocalMedia().apply { this.path = path }))

    @Test
    fun avatarIsPickedAuditedCroppedAndShown() {
        ShadowEnvironment.addExternalDir("sdcard")
        val ops = shadowOf(ctx.getSystemService(android.app.AppOpsManager::class.java))
        fun allFiles(mode: Int) = ops.setMode("android:manage_external_storage", Process.myUid(), ctx.packageName, mode)
        // Without all-files access, the avatar tap shows a dialog whose btn_sure opens the system
        // settings page for that permission. Only once access is allowed does the same tap open
        // the picture selector.
        allFiles(android.app.AppOpsManager.MODE_IGNORED)
        val add = Robolectric.buildActivity(AddRoleActivity::class.java).setup().visible().get()
        add.mViewDataBinding.flRoleAvatar.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_sure).performClick()
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(add).nextStartedActivityForResult.intent.action)
        allFiles(android.app.AppOpsManager.MODE_ALLOWED)
        add.mViewDataBinding.flRoleAvatar.performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(add).nextStartedActivityForResult.intent.component!!.className)

        val uri = Uri.parse("content://media/external/images/media/7")
        // The picker hands back a content URI, so its stream is registered here. The picked image
        // is then copied into filesDir/avatars, and the crop screen receives that copy's path.
        shadowOf(ctx.contentResolver).registerInputStream(uri, FileInputStream(png(300, java.awt.Color.BLUE)))
        pick(uri.toString())
        until { shadowOf(add).peekNextStartedActivityForResult() != null }
        val cropStart = shadowOf(add).nextStartedActivityForResult.intent
        val copy = File(cropStart.getStringExtra("imagePath")!!)
        assertEquals(File(ctx.filesDir, "avatars"), copy.parentFile)

        val crop = crop(copy.path)
        crop.mViewDataBinding.btnConfirm.performClick()
        val result = shadowOf(crop).resultIntent
        val out = result.getStringExtra("croppedPath")!!
        // The cropped file is a new crop_<digits>.jpg next to the copy, and the editor keeps that
        // path once it receives the result.
        assertTrue(Regex(".*/avatars/crop_\\d+\\.jpg").matches(out) && File(out).exists())
        shadowOf(add).receiveResult(cropStart, Activity.RESULT_OK, result)
        assertEquals(out, add.avatarUrl)
    }

    @Test
    fun cancelReturnsNothingAndPickAgainRefills() {
        val crop = crop(png(300, java.awt.Color.BLUE).path)
        crop.mViewDataBinding.btnRepick.performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(crop).nextStartedActivity.component!!.className)
        pick(png(200, java.awt.Color.RED).path)
        // Under these test settings the red picture is turned away with a toast and the current
        // image stays. The blue one replaces it, which shows as a 200 px wide bitmap.
        until { ShadowToast.getTextOfLatestToast() == "图片不合规,请重新选择" }
        pick(png(200, java.awt.Color.BLUE).path)
        until { (crop.mViewDataBinding.cropImageView.drawable as BitmapDrawable).bitmap.width == 200 }
        crop.mViewDataBinding.btnCancel.performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).resultCode)
        // Cancel finishes with RESULT_CANCELED and no result intent.
        assertEquals(null, shadowOf(crop).resultIntent)
        assertTrue(crop.isFinishing)
    }

    @Test
    fun zoomBarButtonsAndPinchStayInStep() {
        val crop = crop(png(400, java.awt.Color.BLUE).path)
        val b = crop.mViewDataBinding
        val view = b.cropImageView
        assertEquals(0, b.seekZoom.progress)
        shadowOf(b.seekZoom).onSeekBarChangeListener.onProgressChanged(b.seekZoom, 50, true)
        // Moving the bar animates the scale, so the looper runs in 16 ms frames until the scale is
        // nearly 2.
        until { ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS); view.scale > 1.99f }
        assertEquals(2f, view.scale, 0.01f)
        b.btnZoomIn.performClick()
        assertEquals(2.3f, view.scale, 0.01f)
        assertEquals(65, b.seekZoom.progress)
        repeat(3) { b.btnZoomIn.performClick() }
        assertEquals(100, b.seekZoom.progress)
        repeat(9) { b.btnZoomOut.performClick() }
        assertEquals(1f, view.scale, 0.01f)
        assertEquals(0, b.seekZoom.progress)

        // two fingers spread from 100 to 150 px apart
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, vararg xs: Float) = view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xs.size,
            Array(xs.size) { MotionEvent.PointerProperties().apply { id = it } },
            Array(xs.size) { i -> MotionEvent.PointerCoords().apply { x = xs[i]; y = 300f } }, 0, 0, 1f, 1f, 0, 0, 0, 0))
        touch(MotionEvent.ACTION_DOWN, 150f)
        // The second finger's pointer index 1 is encoded in the action's pointer-index bits.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150f, 250f)
        touch(MotionEvent.ACTION_MOVE, 125f, 275f)
        // The finger spacing goes from 100 px to 150 px, a ratio of 1.5. So from scale 1 the pinch
        // gives 1.5, and the bar follows to progress 25.
        assertEquals(1.5f, view.scale, 0.01f)
        assertEquals(25, b.seekZoom.progress)
    }

    @Test
    fun confirmSavesTheFramedSquare() {
        // 400 px picture, green top-left 100 px; the 400 px wide frame is inset 16 px
        val crop = crop(png(400, java.awt.Color.BLUE, mark = 100).path)
        fun confirm() = File(shadowOf(crop).resultIntent.getStringExtra("croppedPath")!!).inputStream().use(BitmapFactory::decodeStream)
        crop.mViewDataBinding.btnConfirm.performClick()
        // At scale 1 the picture fills the 400 px view, so the frame covers picture pixels 16–384.
        // The green square then ends at 100 − 16 = 84 in the output: pixel 80 is green and 90 is
        // blue.
        confirm().let {
            assertEquals(368, it.width)
            assertEquals(368, it.height)
            assertEquals(Color.GREEN, nearest(it.getPixel(80, 80)))
            assertEquals(Color.BLUE, nearest(it.getPixel(90, 90)))
        }
        // zoomed by 1.3 about the centre: 16 px of frame lie 58 px into the picture
        crop.mViewDataBinding.btnZoomIn.performClick()
        crop.mViewDataBinding.btnConfirm.performClick()
        confirm().let {
            // After zooming to 1.3 about the centre (200), frame edge 16 maps to 200 + (16 −
            // 200)/1.3 ≈ 58. The output is 368/1.3 ≈ 283 px, and green ends near 100 − 58 = 42, so
            // pixel 38 is green and 46 is blue.
            assertEquals(283, it.width)
            assertEquals(Color.GREEN, nearest(it.getPixel(38, 38)))
            assertEquals(Color.BLUE, nearest(it.getPixel(46, 46)))
        }
    }

    /**
     * The saved JPEG blurs colours, so each pixel is sorted by its green channel alone.
     */
    private fun nearest(c: Int) = if (Color.green(c) > 128) Color.GREEN else Color.BLUE
}
