/*
 * Covers two helpers against Robolectric's speech recognizer and media player shadows. For
 * SpeakListenerHelper, it checks that each recognition pass hands its text to one callback. For
 * AudioPlayerHelper, it checks the listener events and state flags through play, pause, resume,
 * seek and completion. Only the player test logs in, because it needs a spoken file from
 * BaiduAiUtils.getAudioResult. finishAi in tearDown releases the player singleton and stops the
 * listener, so neither keeps state into another test.
 */
package com.galrozo.aiagent.utils

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import com.galrozo.ailibrary.BaiduAiUtils
import com.galrozo.ailibrary.Got
import com.galrozo.ailibrary.await
import com.galrozo.ailibrary.finishAi
import com.galrozo.ailibrary.bean.BaiduAudioRequest
import com.galrozo.ailibrary.startAi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import testing.AppRule

@RunWith(RobolectricTestRunner::class)
class SpeechAndPlayerTest {
    @get:Rule val rule = AppRule()

    @After
    fun tearDown() = finishAi()

    @Test
    fun eachListeningPassHandsItsTextToTheCallback() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val heard = mutableListOf<String>()
        SpeakListenerHelper.setCallback { heard += it }
        // Each restart makes a new recognizer, which getLatestSpeechRecognizer picks up below.
        SpeakListenerHelper.restart(activity)
        val first = Shadow.extract<ShadowSpeechRecognizer>(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        first.triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("你好")) })
        // A restart must destroy the previous recognizer before it makes the next one.
        SpeakListenerHelper.restart(activity)
        assertTrue(first.isDestroyed)
        // A no-match error still reaches the callback, as an empty string, after the first pass's
        // text.
        Shadow.extract<ShadowSpeechRecognizer>(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        assertEquals(listOf("你好", ""), heard)
    }

    @Test
    fun spokenReplyPlaysPausesResumesSeeksAndCompletes() {
        startAi()
        val path = await(Got().also { BaiduAiUtils.getAudioResult(BaiduAudioRequest(0, 5, 0, "你好", "c", 0), it) }).ok!!
        // The shadow player knows only registered sources: this one lasts 1000 ms with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(1000, 0))
        val events = mutableListOf<String>()
        var progress = 0
        val player = AudioPlayerHelper.getInstance()
        player.setOnAudioPlayListener(object : AudioPlayerHelper.OnAudioPlayListener {
            override fun onPrepared() { events += "prepared" }
            override fun onPlay() { events += "play" }
            override fun onCompletion() { events += "completion" }
            override fun onError(error: String) { events += "error" }
            // Keeps only the last reported position; any value above 0 shows that progress updates
            // run.
            override fun onProgressUpdate(currentPosition: Int, duration: Int) { progress = currentPosition }
        })
        val looper = shadowOf(Looper.getMainLooper())
        player.playLocalAudio(path)
        // Moves the main looper clock so preparation, start and progress ticks run.
        looper.idleFor(Duration.ofMillis(300))
        assertTrue(player.isPlaying && progress > 0)
        assertEquals(1000, player.duration)
        player.pause()
        assertTrue(player.isPaused && !player.isPlaying)
        player.resume()
        // From 900 ms, the next 300 ms run past the 1000 ms end, so playback completes and
        // isPlaying turns false.
        player.seekTo(900)
        looper.idleFor(Duration.ofMillis(300))
        assertFalse(player.isPlaying)
        // "play" appears twice, for the start and for resume, while pause adds no event.
        assertEquals(listOf("prepared", "play", "play", "completion"), events)
    }
}
