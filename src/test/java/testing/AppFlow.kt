package testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elvizo.aiznyyth.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The start as the app joins it: the launcher, its guide pages and splash, then MainActivity and the consent. */
object AppFlow {
    /** Runs the start; [onScreen] sees the root view of each screen reached: guide pages, consent dialog, main. */
    fun startToMain(onScreen: (String, View) -> Unit = { _, _ -> }): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch)
            .setup().visible().get()
        var page = 0
        while (!splash.isFinishing) {
            onScreen("guide-${++page}", splash.window.decorView)
            val content = splash.findViewById<ViewGroup>(android.R.id.content)
            content.getChildAt(content.childCount - 1).let { (it as ViewGroup).getChildAt(0).performClick() }
            ShadowLooper.idleMainLooper()
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity)
            .setup().visible().get()
        ShadowLooper.idleMainLooper()
        val consent = ShadowDialog.getShownDialogs().filterIsInstance<android.app.AlertDialog>().last()
        onScreen("consent", consent.window!!.decorView)
        consent.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        onScreen("main", main.window.decorView)
        return main
    }

    /** Runs the main looper until [done] holds, moving the clock [stepMs] a round (0: due tasks only), for about 20 s at most. */
    fun until(stepMs: Long = 0, done: () -> Boolean) {
        repeat(2000) {
            if (done()) return
            Thread.sleep(10)
            if (stepMs > 0) ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS) else ShadowLooper.idleMainLooper()
        }
        throw AssertionError("timed out")
    }

    /** The texts of the shown views of a view tree, in order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
