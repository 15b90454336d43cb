/*
 * Drives MakeInfoRequestHelper.makeInfoRequest from a plain Activity for a text job, a video-list
 * job and image jobs. Each outcome is read from four places: the AiAgentSdk hooks, the quota
 * counters in shared preferences, the next started activity, and the latest alert dialog. setUp
 * logs in with startAi and records the finished MakeInfo through onAiMakeEnd. tearDown's finishAi
 * clears those static hooks so they do not reach the next test. Server answers come from other
 * threads, so every check first waits with await.
 */
package com.galrozo.aiagent.utils

import android.app.Activity
import android.app.AlertDialog
import com.galrozo.aiagent.AiAgentSdk
import com.galrozo.aiagent.bean.MakeInfo
import com.galrozo.aiagent.bean.makeTypeImg
import com.galrozo.aiagent.bean.makeTypeImgTextToVideoList
import com.galrozo.aiagent.bean.makeTypeText
import com.galrozo.aiagent.ui.TextResultActivity
import com.galrozo.ailibrary.BaiduAiUtils
import com.galrozo.ailibrary.await
import com.galrozo.ailibrary.finishAi
import com.galrozo.ailibrary.bean.BaiduImageRequestMessage
import com.galrozo.ailibrary.bean.BaiduVideoRequestMessage
import com.galrozo.ailibrary.bean.ContentPart
import com.galrozo.ailibrary.bean.YouMengRequestMessage
import com.galrozo.ailibrary.startAi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testing.AppFlow
import testing.AppRule

@RunWith(RobolectricTestRunner::class)
class MakeInfoRequestHelperTest {
    @get:Rule val rule = AppRule()
    private lateinit var activity: Activity
    /**
     * Set only by the onAiMakeEnd hook; it stays null when a job ends in an error, which the last
     * test asserts.
     */
    private var ended: MakeInfo? = null

    @Before
    fun setUp() {
        // The login comes first because every request needs the token that startAi stores.
        startAi()
        AiAgentSdk.onAiMakeEnd = { ended = it }
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() = finishAi()

    /** The uses of a quota that the host (MyApplication) has counted. */
    private fun used(key: String) = activity.getSharedPreferences("JUZHEN_Account_DATA", 0).getInt(key, 0)

    @Test
    fun textIsMadeAndItsScreenOpens() {
        // The reply text contains the prompt, which is what the opened screen is checked for at
        // the end.
        val info = MakeInfo(makeTypeText).apply { textRequestList = listOf(YouMengRequestMessage("user", "写一首诗")) }
        MakeInfoRequestHelper.makeInfoRequest(activity, info)
        // Polls the main looper until onAiMakeEnd has handed over the finished MakeInfo.
        await { ended != null }
        assertEquals(1, used("aiChatNum"))
        // The helper's own start of the result screen is taken from Robolectric's queue of started
        // intents.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TextResultActivity::class.java.name, started.component!!.className)
        // The screen is built from that exact intent, so its text can only come from what the
        // helper put into it.
        val screen = Robolectric.buildActivity(TextResultActivity::class.java, started).setup().get()
        // single() also demands that exactly one non-blank text is shown.
        assertTrue(AppFlow.texts(screen.window.decorView).single().contains("写一首诗"))
    }

    @Test
    fun videoListIsFetchedInOrderAndTheHostMayTakeTheJump() {
        val prompts = listOf("甲", "乙", "丙")
        val info = MakeInfo(makeTypeImgTextToVideoList).apply {
            storeBoardVideoRequest = prompts.map { BaiduVideoRequestMessage(listOf(ContentPart("text", it))) }
        }
        // Returning true lets the host take the jump, so no result screen may be started (checked
        // last).
        AiAgentSdk.onAiResultJump = { _, _ -> true }
        MakeInfoRequestHelper.makeInfoRequest(activity, info)
        await { ended != null }
        // The whole list of three prompts counts once against aiVideoNum, not once per prompt.
        assertEquals(1, used("aiVideoNum"))
        // Each result URL carries its prompt's hex hash code after "video-", so equal lists prove
        // that resultList[i] answers prompts[i], in request order.
        assertEquals(prompts.map { Integer.toHexString(it.hashCode()) }, info.resultList.map { it.substringAfter("video-").substringBefore("-") })
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun withoutQuotaNothingIsSentAndTheBusyNoticeCloses() {
        // With the photo quota at 0, the request must stop before anything is sent.
        rule.settings("aiPhotoNum" to "0")
        MakeInfoRequestHelper.makeInfoRequest(activity, MakeInfo(makeTypeImg).apply { imgRequest = BaiduImageRequestMessage("猫") })
        await { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(AiAgentSdk.canUseTip, shadowOf(dialog).message)
        // The positive button of the notice closes the activity; the count stays 0, proving
        // nothing was used.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        await { activity.isFinishing }
        assertEquals(0, used("aiPhotoNum"))
    }

    @Test
    fun anErrorAsksAndCancelClosesThroughFinishOnError() {
        MakeInfoRequestHelper.makeInfoRequest(activity, MakeInfo(makeTypeImg).apply { imgRequest = BaiduImageRequestMessage("暴力") })
        await { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(BaiduAiUtils.ERROR_MSG_UNSAFE, shadowOf(dialog).message)
        // Cancel on the error dialog finishes the activity without the end hook ever firing.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        await { activity.isFinishing }
        assertNull(ended)
    }
}
