/*
 * Plays the first path of the result list that startResult passed, through the shared
 * AudioPlayerHelper, with one full-screen button that replays it and shows whether it is playing.
 * The screen takes over the player's single listener, and onDestroy stops the player so playback
 * ends with the screen.
 */
package com.galrozo.aiagent.ui

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import com.galrozo.aiagent.bean.MakeInfo
import com.galrozo.aiagent.utils.AudioPlayerHelper
import com.galrozo.aiagent.utils.AudioResultFinishOnError

/**
 * Plays the generated audio; the button plays it again. Closes when it can't be played.
 */
class AudioResultActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the first result is used; a missing extra or an empty list gives null and closes
        // the screen through the error handler.
        val path = intent.getStringArrayListExtra(EXTRA_RESULTS)?.firstOrNull()
        if (path == null) {
            AudioResultFinishOnError(this)()
            return
        }
        val player = AudioPlayerHelper.getInstance()
        val button = Button(this).apply {
            text = "播放"
            setOnClickListener { player.playLocalAudio(path) }
        }
        setContentView(button)
        player.setOnAudioPlayListener(object : AudioPlayerHelper.OnAudioPlayListener {
            override fun onPrepared() {}
            override fun onPlay() {
                button.text = "播放中"
            }

            override fun onCompletion() {
                button.text = "播放"
            }

            override fun onError(error: String) {
                AudioResultFinishOnError(this@AudioResultActivity)()
            }

            override fun onProgressUpdate(currentPosition: Int, duration: Int) {}
        })
        player.playLocalAudio(path)
    }

    override fun onDestroy() {
        super.onDestroy()
        // stop() resets the shared player but keeps it for the next screen, where release() would
        // drop it.
        AudioPlayerHelper.getInstance().stop()
    }

    companion object {
        fun start(activity: Activity, makeInfo: MakeInfo) = startResult(activity, AudioResultActivity::class.java, makeInfo)
    }
}
