package com.elvizo.aiznyyth

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppFlow
import testing.AppRule
import java.io.File

/**
 * The start (README): runs the app in Robolectric with the stand-in server, from the launcher through the guide
 * pages, splash and consent to MainActivity's Home tab, printing each screen's texts and saving it as
 * target/screens/<n>-<screen>.png. Not part of the test suite (run it by name).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @get:Rule val app = AppRule()

    @Test
    fun start() {
        var n = 0
        AppFlow.startToMain { name, root ->
            println("== $name: " + AppFlow.texts(root).joinToString(" | "))
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
            root.draw(Canvas(bitmap))
            val file = File("target/screens/${++n}-$name.png")
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   saved $file")
        }
    }
}
