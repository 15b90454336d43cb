package testing

import com.elvizo.aiznyyth.MyApplication
import common.app.AppUtils
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import standin.StandInServer
import java.io.File

/**
 * Shared test support. Starts the stand-in server; after each test it clears the singletons that
 * MyApplication.onCreate and initSdk refuse to set twice (they outlive the test in Robolectric's
 * reused sandbox) and the ad SDK settings that the test changed.
 */
class AppRule : TestWatcher() {
    override fun starting(description: Description) = StandInServer.ensureStarted()

    override fun finished(description: Description) {
        MyApplication.instance = null
        AppUtils.instance = null
        System.clearProperty("hhadsdk.settings")
    }

    /** Points the ad SDK stand-in at a copy of its settings file with these values changed. */
    fun settings(vararg values: Pair<String, String>) {
        val file = File.createTempFile("hhadsdk", ".properties")
        file.writeText(File("stubs/com/hhjz/adlib/hhadsdk.properties").readText() +
            values.joinToString("") { "\n${it.first}=${it.second}" } + "\n")
        System.setProperty("hhadsdk.settings", file.path)
    }
}
