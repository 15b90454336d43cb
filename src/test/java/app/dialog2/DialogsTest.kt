/*
 * Drives the app's dialogs on a bare Robolectric activity: each test shows a dialog, reads or
 * clicks its views through the latest shown dialog, and counts callback runs in runs.
 */
package app.dialog2

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import app.dialog.ConfirmDialog
import app.dialog.DeleteDialog
import app.dialog.PermissionDialogHolder
import app.dialog.TipDialog
import com.elvizo.aiznyyth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testing.AppRule

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    @get:Rule val app = AppRule()
    private val act by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    private var runs = 0

    /**
     * Every helper acts on the most recently shown dialog, so they must follow the show call they
     * target.
     */
    private fun shown() = ShadowDialog.getLatestDialog()
    private fun text(id: Int) = shown().findViewById<TextView>(id).text.toString()
    private fun click(id: Int) = shown().findViewById<View>(id).performClick()

    @Test fun confirmTipAndDeleteRunTheirActions() {
        ConfirmDialog(act).showConfirm("标题", "内容") { runs++ }
        assertEquals("标题内容", text(R.id.tv_title) + text(R.id.tv_content))
        click(R.id.btn_sure)
        // Confirming also dismisses the dialog.
        assertFalse(shown().isShowing)
        TipDialog(act).showTip("说明", object : TipDialog.OnSureListener {
            override fun onSure() { runs++ }
        })
        assertEquals("提示", text(R.id.tv_title))
        click(R.id.btn_sure)
        val delete = DeleteDialog(act)
        delete.show("删除", "确定删除吗", { runs++ })
        // Cancel closes the delete dialog without running its action, so runs is still 2: one from
        // confirm, one from tip.
        click(R.id.btn_cancel)
        assertFalse(shown().isShowing)
        assertEquals(2, runs)
        delete.show("删除", "确定删除吗", { runs++ })
        // Delete runs the action, bringing runs to 3, and closes the dialog.
        click(R.id.btn_delete)
        assertEquals(3, runs)
        assertFalse(shown().isShowing)
    }

    @Test fun permissionGrantedClosesReasonAndRuns() {
        // The microphone permission is granted beforehand, so the request ends in the callback,
        // which the loop below waits for.
        shadowOf(act.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        PermissionDialogHelper.showPermissionDialog(act, "语音聊天需要授予麦克风权限") { runs++ }
        // Several dialogs can be shown at once; the reason dialog is the one that holds a
        // tv_content view.
        val reason = ShadowDialog.getShownDialogs().first { it.findViewById<View>(R.id.tv_content) != null }
        assertEquals("语音聊天需要授予麦克风权限", reason.findViewById<TextView>(R.id.tv_content).text)
        // The callback arrives later: up to 200 rounds of a 25 ms sleep plus a main-looper pass,
        // about five seconds; rounds after runs changes do nothing.
        repeat(200) { if (runs == 0) { Thread.sleep(25); ShadowLooper.idleMainLooper() } }
        assertEquals(1, runs)
        assertFalse(reason.isShowing)
    }

    @Test fun permissionDeniedIsKeptAndClosesReason() {
        val holder = PermissionDialogHolder(act)
        // A shown plain Dialog stands in the holder's dialog slot, so the test can check that the
        // denied action closes it.
        holder.dialog = Dialog(act).apply { show() }
        ShadowLooper.idleMainLooper()
        PermissionDeniedAction(act, holder).onAction(listOf(Manifest.permission.RECORD_AUDIO))
        // The denial is stored as PermissionDenied in the JUZHEN_Account_DATA preferences.
        assertTrue(act.getSharedPreferences("JUZHEN_Account_DATA", 0).getBoolean("PermissionDenied", false))
        assertFalse(holder.dialog.isShowing)
    }
}
