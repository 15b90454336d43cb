/*
 * Tests AudioChatActivity end to end after a real app start and sign-in. The speech recognizer is
 * driven through Robolectric's shadow, a spoken reply is detected when its key appears in
 * StringCacheHolder's cache, time is moved with ShadowSystemClock, and after hang-up the saved
 * CallRecord and chat history are read back. Before each test the string cache is cleared and
 * every MediaPlayer source is given an 800 ms duration with no preparation delay, so playback of a
 * reply completes on its own.
 */
package com.elvizo.aiznyyth.ui.chat

import android.app.AlertDialog
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.view.View
import app.common.lib.core.utils.PrefsUtils
import app.db.RecordFixture
import app.dialog2.ChatHistoryStore
import app.dialog2.StringCacheHolder
import com.galrozo.aiagent.AiAgentSdk
import com.galrozo.ailibrary.AiSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import testing.AppFlow
import testing.AppRule
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AudioChatActivityTest {
    @get:Rule val app = AppRule()
    private lateinit var ctl: ActivityController<AudioChatActivity>
    private val act get() = ctl.get()
    private val b get() = act.mViewDataBinding
    private val audio get() = act.getSystemService(AudioManager::class.java)
    /**
     * The expected AI reply to 你好; it is also the text part of that reply's speech cache key.
     */
    private val reply = "我听到你说「你好」，一共2个字。"

    @Before
    fun players() {
        StringCacheHolder.cache.clear()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(800, 0) }
    }

    /** After the app's start has signed the device in: the call as Home starts it, or a scene with an opening line. */
    private fun call(homeScene: Boolean = true, first: String = "") {
        // Clears the user so the wait below sees the sign-in from this start rather than an
        // earlier one.
        AiSdk.userInfo = null
        AppFlow.startToMain()
        RecordFixture.until { AiSdk.userInfo != null }
        // The extras set the call's title, voice, template, opening line and whether Home started
        // it; the saved record echoes them back.
        ctl = Robolectric.buildActivity(AudioChatActivity::class.java, Intent(RecordFixture.app, AudioChatActivity::class.java)
            .putExtra("titleStr", "日常陪伴").putExtra("soundName", "开朗女声").putExtra("requestTemplate", "T")
            .putExtra("roleContent", "").putExtra("aiFirstSay", first).putExtra("showWord", false)
            .putExtra("isHomeScene", homeScene)).setup()
    }

    /** Lets the given seconds pass at once, then runs what has come due (one timer tick). */
    private fun idle(seconds: Long) {
        // The call timer reads elapsed clock time, so one looper pass after advancing 65 s shows
        // 01:05.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds))
        ShadowLooper.idleMainLooper()
    }

    private fun recognizer() = ShadowSpeechRecognizer.getLatestSpeechRecognizer()

    /**
     * Delivers text as the recognizer's single final result.
     */
    private fun say(text: String) = shadowOf(recognizer()).triggerOnResults(Bundle().apply {
        putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text))
    })

    private fun hangUp() {
        b.btnCallClose.performClick()
        // The !! fails the test unless a confirm-exit AlertDialog is showing.
        val sure = busy()!!
        assertEquals("确定退出吗?", shadowOf(sure).message)
        sure.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(act.isFinishing)
    }

    /**
     * Only this device's records, the user id the call saves under.
     */
    private fun records() = RecordFixture.io { RecordFixture.dao.findByUserId(RecordFixture.device) }

    /**
     * The last AlertDialog still showing, or null when none is.
     */
    private fun busy() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }

    /**
     * Keys have the form voice_spd<n>_text; waiting for one means that text's speech result has
     * been cached.
     */
    private fun spoken(key: String) = RecordFixture.until { StringCacheHolder.cache.containsKey(key) }

    @Test
    fun callRecordsListensAnswersSpeaksAndListensAgain() {
        call()
        // Recording starts at once into call_records/rec_<digits>.m4a.
        assertTrue(shadowOf(act.recorder).outputPath.matches(Regex(".*/call_records/rec_\\d+\\.m4a")))
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.mode)
        assertEquals("日常陪伴", b.tvCallName.text)
        val first = recognizer()
        say("你好")
        spoken("开朗女声_spd5_$reply")
        // While the reply plays, the listen group is hidden; a second later it is visible again
        // with a new, live recognizer.
        RecordFixture.until { b.groupListen.visibility == View.GONE }
        idle(1)
        assertEquals(View.VISIBLE, b.groupListen.visibility)
        assertNotSame(first, recognizer())
        assertFalse(shadowOf(recognizer()).isDestroyed)
    }

    @Test
    fun openingLineIsSpokenFirstOutsideHomeAtTheStoredSpeed() {
        // Speed index 4 yields spd15 in the key, against spd5 in the other tests.
        PrefsUtils.putInt(RecordFixture.app, "key_current_speed_index", 4)
        call(homeScene = false, first = "欢迎回来")
        // Outside Home with an opening line, no recognizer starts before that line is spoken.
        assertNull(recognizer())
        spoken("开朗女声_spd15_欢迎回来")
    }

    @Test
    fun blankListensAgainAndSensitiveWordAsksToRepeatWithoutSending() {
        call()
        val first = recognizer()
        val toasts = ShadowToast.shownToastCount()
        say(" ")
        // A blank result destroys the recognizer and listens again without any toast.
        assertTrue(shadowOf(first).isDestroyed)
        assertEquals(toasts, ShadowToast.shownToastCount())
        val second = recognizer()
        say("我想喝酒")
        // A sensitive word gets a toast asking to repeat and a new recognizer, and is not sent.
        assertEquals("内容中包含敏感词，请重说", ShadowToast.getTextOfLatestToast())
        assertNotSame(second, recognizer())
        // Two seconds make the call long enough to be saved on hang-up.
        idle(2)
        hangUp()
        RecordFixture.until { records().isNotEmpty() }
        // Neither utterance reached the transcript, so the record's text is empty.
        assertEquals("", records().single().conversationText)
    }

    @Test
    fun spentVoiceQuotaShowsBusyDialogAfterAFewSecondsThatEndsTheCall() {
        // aiVoiceNum 0 refuses voice use, so no recognizer starts.
        app.settings("aiVoiceNum" to "0")
        call()
        assertNull(recognizer())
        idle(2)
        // The busy dialog is not up after 2 s but is after 7 s in total, carrying
        // AiAgentSdk.canUseTip; confirming it ends the call.
        assertNull(busy())
        idle(5)
        assertEquals(AiAgentSdk.canUseTip, shadowOf(busy()).message)
        busy()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(act.isFinishing)
    }

    @Test
    fun pauseMicSpeakerTimerAndBackground() {
        call()
        idle(65)
        assertEquals("01:05", b.tvCallTime.text)
        b.tvPause.performClick()
        // Pausing toasts, relabels and selects the button, and destroys the recognizer; the timer
        // then stays at 01:05 for 10 s.
        assertEquals(listOf("通话已暂停", "继续", true, true), listOf(ShadowToast.getTextOfLatestToast(), b.tvPause.text,
            b.tvPause.isSelected, shadowOf(recognizer()).isDestroyed))
        idle(10)
        assertEquals("01:05", b.tvCallTime.text)
        b.tvPause.performClick()
        assertEquals(listOf("通话已继续", "暂停", false), listOf(ShadowToast.getTextOfLatestToast(), b.tvPause.text,
            shadowOf(recognizer()).isDestroyed))
        idle(3660)
        // 65 + 3660 = 3725 s is 1 h 2 min 5 s, so past an hour the format gains an hour field.
        assertEquals("01:02:05", b.tvCallTime.text)
        b.tvMic.performClick()
        b.tvSpeaker.performClick()
        // Each toggle flips the audio state and relabels its button.
        assertEquals(listOf(true, "麦克风已关", false, "扬声器已关"), listOf(audio.isMicrophoneMute, b.tvMic.text,
            audio.isSpeakerphoneOn, b.tvSpeaker.text))
        // Stopping destroys the recognizer, and the 30 s spent in the background are not counted:
        // one more second reads 01:02:06.
        ctl.pause().stop()
        assertTrue(shadowOf(recognizer()).isDestroyed)
        idle(30)
        ctl.start().resume()
        assertFalse(shadowOf(recognizer()).isDestroyed)
        idle(1)
        assertEquals("01:02:06", b.tvCallTime.text)
    }

    @Test
    fun hangUpAfterAnExchangeSavesHistoryAndOneCallRecord() {
        call()
        say("你好")
        spoken("开朗女声_spd5_$reply")
        idle(2)
        hangUp()
        // The record is written in the background after finishing, so the test polls for it.
        ctl.destroy()
        RecordFixture.until { records().isNotEmpty() }
        val r = records().single()
        // Duration 2 comes from idle(2); conversationText joins the turns as 用户 and AI lines.
        assertEquals(listOf("日常陪伴", "开朗女声", "T", "", "", true, 2L, RecordFixture.device, "用户: 你好\nAI: $reply"),
            listOf(r.title, r.soundName, r.requestTemplate, r.roleContent, r.aiFirstSay, r.isHomeScene, r.durationSeconds,
                r.userId, r.conversationText))
        assertTrue(r.audioFilePath.endsWith(".m4a"))
        // The exchange is also kept in chat history as the user's line then the reply.
        assertTrue(ChatHistoryStore.getHistoryStore().data.any { h -> h.chatList!!.map { it.str } == listOf("你好", reply) })
    }

    @Test
    fun callShorterThanOneSecondStoresNoRecord() {
        call()
        hangUp()
        ctl.destroy()
        // Even after 300 ms no record exists: a call under one second is not stored.
        Thread.sleep(300)
        assertTrue(records().isEmpty())
    }
}
