/*
 * Plays the result urls in order in one full-screen VideoView and moves to the next when one
 * completes; the last one stays on screen at its end.
 */
package com.galrozo.aiagent.ui

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.widget.VideoView
import com.galrozo.aiagent.bean.MakeInfo
import com.galrozo.aiagent.utils.VideoResultFinishOnError

/**
 * Plays the generated videos one after the other; closes when one can't be played.
 */
class VideoResultActivity : Activity() {

    /**
     * Position of the playing video in the result list; it starts at 0 and only grows.
     */
    private var index = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val results = intent.getStringArrayListExtra(EXTRA_RESULTS).orEmpty()
        if (results.isEmpty()) {
            VideoResultFinishOnError(this)()
            return
        }
        val videoView = VideoView(this)
        setContentView(videoView)
        videoView.setOnErrorListener { _, _, _ ->
            VideoResultFinishOnError(this)()
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own and does not call the completion listener.
            true
        }
        videoView.setOnCompletionListener {
            // With 3 results, completions move index to 1 and then 2; the third completion makes
            // it 3, which fails the check, so playback stops there.
            if (++index < results.size) {
                videoView.setVideoURI(Uri.parse(results[index]))
                videoView.start()
            }
        }
        videoView.setVideoURI(Uri.parse(results[index]))
        videoView.start()
    }

    companion object {
        fun start(activity: Activity, makeInfo: MakeInfo) = startResult(activity, VideoResultActivity::class.java, makeInfo)
    }
}
