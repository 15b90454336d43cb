/*
 * Tests MainActivity's startup, consent, interstitial ads, tab switching, back handling and
 * sign-in under Robolectric. Ad loads are detected only through HHADSDK log lines naming the slot.
 * The ad throttle's last load time and the signed-in user are static, so both are reset before and
 * after every test; most tests also pre-agree consent in hhadsdk_app so the activity starts
 * straight into Home.
 */
package com.elvizo.aiznyyth.ui

import android.app.AlertDialog
import android.view.KeyEvent
import app.dialog2.AdThrottle
import app.main.LoginResponseListener
import app.main.OaidGetterListener
import com.elvizo.aiznyyth.ui.home.HomeFragment
import com.elvizo.aiznyyth.ui.mine.MineFragment
import com.elvizo.aiznyyth.ui.role.RoleFragment
import com.galrozo.ailibrary.AiSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testing.AppFlow
import testing.AppRule
import java.security.Permission
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val app = AppRule()
    private val ctx get() = RuntimeEnvironment.getApplication()

    @Before @After fun clearStatics() {
        AdThrottle.getInstance().lastLoadTime = 0
        AiSdk.userInfo = null
    }

    /**
     * True once an interstitial for the slot has been logged, matched on the "interstitial <slot>
     * " prefix so one slot name cannot match another's longer name.
     */
    private fun loaded(slot: String) = ShadowLog.getLogsForTag("HHADSDK").any { it.msg.startsWith("interstitial $slot ") }

    /**
     * commit writes synchronously, so the flag is in place before the activity is built.
     */
    private fun agreed() = ctx.getSharedPreferences("hhadsdk_app", 0).edit().putBoolean("agreed", true).commit()

    private fun main(): MainActivity {
        agreed()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Passes done by name because AppFlow.until's first parameter keeps its default frame count.
     */
    private fun waitFor(done: () -> Boolean) = AppFlow.until(done = done)

    @Test fun startFromManifestGuidesThenConsentOverMainShowsColdInterstitialAndHome() {
        val screens = mutableListOf<String>()
        // Guide pages are recorded by their joined texts, other screens by name, giving the
        // expected sequence below.
        val main = AppFlow.startToMain { name, a -> screens += if (name.startsWith("guide")) AppFlow.texts(a).joinToString() else name }
        assertEquals(listOf("下一步", "下一步", "立即体验", "consent", "main"), screens)
        // Startup registered this very application instance in common.app.AppUtils.
        assertSame(ctx, common.app.AppUtils.instance)
        assertTrue(loaded("cp3"))
        assertTrue(main.supportFragmentManager.fragments.any { it is HomeFragment && it.isVisible })
    }

    @Test fun declinedConsentClosesMain() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Without pre-agreement the consent AlertDialog is shown; its negative button finishes
        // main before any cold-start interstitial loads.
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(main.isFinishing)
        assertFalse(loaded("cp3"))
    }

    @Test fun hotLaunchReturnsToMainWithInterstitial() {
        agreed()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Going to the background and back is a hot launch, which starts HomeSplashActivity.
        controller.pause().stop().start()
        // The splash is built from the intent main started, as on a real device.
        val splash = Robolectric.buildActivity(HomeSplashActivity::class.java, shadowOf(controller.get()).nextStartedActivity)
            .setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(splash.isFinishing)
        // It finishes without starting another screen, so the user lands back on the existing
        // main, and the cp2 interstitial loads.
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue(loaded("cp2"))
    }

    @Test fun tabsSwitchKeepFragmentsAndThrottleInterstitial() {
        val main = main()
        val b = main.mViewDataBinding
        val home = main.currentFragment
        assertTrue(b.tabHome.isSelected)
        b.tabRole.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(main.currentFragment is RoleFragment && b.tabRole.isSelected && !b.tabHome.isSelected)
        // The first switch loads the cp5 interstitial because the throttle time was zero.
        assertTrue(loaded("cp5"))
        // A last load time of now throttles the next switch, so cp6 is not loaded; zeroing it
        // again lets cp4 load.
        AdThrottle.getInstance().lastLoadTime = System.currentTimeMillis()
        b.tabMine.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(main.currentFragment is MineFragment && main.currentFragment!!.isVisible)
        assertFalse(loaded("cp6"))
        AdThrottle.getInstance().lastLoadTime = 0
        b.tabHome.performClick()
        ShadowLooper.idleMainLooper()
        // Home keeps its original fragment instance, so switching tabs reuses fragments instead of
        // recreating them.
        assertSame(home, main.currentFragment)
        assertTrue(home!!.isVisible && loaded("cp4"))
    }

    @Test fun backReturnsHomeThenSecondPressExits() {
        val main = main()
        main.mViewDataBinding.tabMine.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(main.currentFragment is MineFragment)
        val sm = System.getSecurityManager()
        // System.exit is turned into a SecurityException so the exit can be observed without
        // ending the test JVM; every other permission check passes.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit")
        })
        try {
            // From another tab, back returns to Home and is consumed.
            assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, null))
            assertSame(main.homeFragment, main.currentFragment)
            main.onKeyDown(KeyEvent.KEYCODE_BACK, null)
            // A second press only shows the exit warning toast.
            assertEquals("再点一次退出应用", ShadowToast.getTextOfLatestToast())
            assertFalse(main.isFinishing)
            main.onKeyDown(KeyEvent.KEYCODE_BACK, null)
            // A third press must exit, which throws and lands in the catch that checks finishing.
            fail("no exit")
        } catch (e: SecurityException) {
            assertTrue(main.isFinishing)
        } finally {
            // Restores the previous security manager so later tests can exit normally.
            System.setSecurityManager(sm)
        }
    }

    @Test fun startLogsInWithDeviceIdThenUsesToken() {
        val main = main()
        waitFor { AiSdk.userInfo != null }
        val prefs = main.getSharedPreferences("JUZHEN_Account_DATA", 0)
        val token = prefs.getString("token", "")
        // Sign-in obtained an OAID, stored a token and set the user id.
        assertTrue(AiSdk.oaId.isNotEmpty() && !token.isNullOrEmpty() && AiSdk.userId != null)
        AiSdk.userInfo = null
        // With the user cleared, ensureLoggedIn signs in again and keeps the stored token.
        MainActivity.ensureLoggedIn(main)
        waitFor { AiSdk.userInfo != null }
        assertEquals(token, prefs.getString("token", ""))
        // A login error with no details shows the network-check toast.
        LoginResponseListener(main).onError(null, null, null)
        assertEquals("请先检查网络", ShadowToast.getTextOfLatestToast())
        AiSdk.oaId = ""
        // An OAID failure bumps the retry counter to 2 and schedules a retry; advancing the looper
        // 300 ms runs it and refills the OAID.
        OaidGetterListener(main).onOAIDGetError(Exception())
        assertEquals(2, main.oaidRetryCount)
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertTrue(AiSdk.oaId.isNotEmpty())
    }
}
