/*
 * Tests the chains that gate an action behind dialogs: the agreement notice followed by a
 * real-name check before a callback, and TeenModeDialogAction's three paths (reward ad, immediate
 * unlock, password screen in teen mode). AdDialogHelper.agreed and AiSdk.userInfo are static, so
 * they are reset after each test to keep one test's state out of the next.
 */
package app.dialog2

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.ui.MainActivity
import com.galrozo.ailibrary.AiSdk
import com.galrozo.qingshaonian.SetPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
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
import testing.AppRule

@RunWith(RobolectricTestRunner::class)
class UnlockChainTest {
    @get:Rule val app = AppRule()
    private val act by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    private var unlocked = 0

    @After fun clearStatics() {
        AdDialogHelper.agreed = false
        AiSdk.userInfo = null
    }

    private fun click(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    /**
     * Collects every EditText under a view depth first, so the ID dialog's fields come back in
     * layout order.
     */
    private fun edits(v: View): List<EditText> = when (v) {
        is EditText -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { edits(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun noticeThenRealNameCheckThenCallback() {
        // Pre-agreeing in hhadsdk_app lets MainActivity start without its consent dialog and sign
        // the device in.
        RuntimeEnvironment.getApplication().getSharedPreferences("hhadsdk_app", 0).edit().putBoolean("agreed", true).commit()
        AiSdk.userInfo = null
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits up to 400 rounds of 25 ms, about ten seconds, for sign-in to fill AiSdk.userInfo.
        repeat(400) { if (AiSdk.userInfo == null) { Thread.sleep(25); ShadowLooper.idleMainLooper() } }
        // Clears the flag so the agreement dialog is shown here even if startup set it.
        AdDialogHelper.agreed = false
        AdDialogHelper.showAgreementDialog(main) { unlocked++ }
        click(R.id.btn_agree)
        assertTrue(AdDialogHelper.agreed)
        // Agreeing sets the flag; confirming the notice then opens the real-name AlertDialog.
        click(R.id.btn_confirm)
        val idDialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Destructuring takes the first two EditTexts: the name, then the ID card number.
        val (name, card) = edits(idDialog.window!!.decorView)
        name.setText("张三")
        card.setText("11010519491231002X")
        idDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The real-name check does not complete within the click, so the test polls until the
        // callback has run.
        repeat(400) { if (unlocked == 0) { Thread.sleep(25); ShadowLooper.idleMainLooper() } }
        assertEquals(1, unlocked)
        // The signed-in user now carries a real name.
        assertTrue(AiSdk.userInfo!!.hasRealName())
        AdDialogHelper.showAgreementDialog(main) { unlocked++ }
        // With agreement and real name in place, a second call runs the callback at once.
        assertEquals(2, unlocked)
    }

    @Test fun rewardSwitchOnWatchesRewardAdThenUnlocks() {
        // The trailing () invokes the action; with rewardAdSwitch not turned off it shows a dialog
        // first and holds the callback.
        TeenModeDialogAction(act, 1, "解锁") { unlocked++ }()
        assertEquals(0, unlocked)
        click(R.id.btn_confirm)
        assertEquals(1, unlocked)
        // Confirming requested the reward ad for slot sp1, as logged under HHADSDK, before
        // unlocking.
        assertTrue(ShadowLog.getLogsForTag("HHADSDK").any { it.msg.startsWith("reward sp1 ") })
    }

    @Test fun rewardSwitchOffUnlocksAtOnce() {
        // With the switch off, the callback runs immediately and no dialog is shown.
        app.settings("rewardAdSwitch" to "false")
        TeenModeDialogAction(act, 1, "解锁") { unlocked++ }()
        assertEquals(1, unlocked)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test fun teenModeOffersPasswordScreenInsteadOfAd() {
        // This preference value sends TeenModeDialogAction down the teen-mode path checked below,
        // so the callback must never run.
        act.getSharedPreferences("JUZHEN_Account_DATA_YOUMENG", 0).edit().putString("booleanKey", "40").commit()
        TeenModeDialogAction(act, 1, "解锁") { fail("unlocked in teen mode") }()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // The positive button starts SetPasswordActivity with isSet true, and no reward ad was
        // requested.
        val next = shadowOf(act).nextStartedActivity
        assertEquals(SetPasswordActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("isSet", false))
        assertFalse(ShadowLog.getLogsForTag("HHADSDK").any { it.msg.startsWith("reward") })
    }
}
