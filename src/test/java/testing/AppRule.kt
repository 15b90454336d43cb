package testing

import com.elvizo.aiznyyth.MyApplication
import com.elvizo.aiznyyth.room.AppDatabase
import common.app.AppUtils
import org.greenrobot.eventbus.EventBus
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import standin.StandInServer
import java.io.File

/**
 * Shared test support. Starts the stand-in server; after each test it clears what outlives the test in
 * Robolectric's reused sandbox: the singletons that MyApplication.onCreate and initSdk refuse to set twice,
 * the database singleton (its file goes with the test's app directory), the activities still registered on
 * the default EventBus, and the ad SDK settings that the test changed.
 */
class AppRule : TestWatcher() {
    override fun starting(description: Description) = StandInServer.ensureStarted()

    override fun finished(description: Description) {
        MyApplication.instance = null
        AppUtils.instance = null
        System.clearProperty("hhadsdk.settings")
        clearStatic(EventBus::class.java, "defaultInstance")
        clearStatic(AppDatabase::class.java, "instance")?.let { db ->
            Thread { (db as AppDatabase).close() }.apply { start(); join() }
        }
    }

    private fun clearStatic(type: Class<*>, name: String): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.run { get(null).also { set(null, null) } }

    /** Points the ad SDK stand-in at a copy of its settings file with these values changed. */
    fun settings(vararg values: Pair<String, String>) {
        val file = File.createTempFile("hhadsdk", ".properties")
        file.writeText(File("stubs/com/hhjz/adlib/hhadsdk.properties").readText() +
            values.joinToString("") { "\n${it.first}=${it.second}" } + "\n")
        System.setProperty("hhadsdk.settings", file.path)
    }
}
