/*
 * Runs one speech-recognition pass at a time on the platform SpeechRecognizer. restart() destroys
 * any earlier recogniser, makes a new one and listens for free-form speech in zh-CN. The first
 * hypothesis of the final result, or an empty string on error or when there is no result, goes to
 * the single callback. A pass delivers only while its recogniser is still the current one, so
 * stop() or a newer restart() silences it.
 */
package com.galrozo.aiagent.utils

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer

/**
 * Speech input on the platform recogniser. Each restart is one listening pass whose text (blank
 * when nothing was understood or the pass failed) goes to the callback.
 */
object SpeakListenerHelper {

    /**
     * Once init has run, recognisers are created on the application context; before that, on the
     * passed activity.
     */
    private var application: Application? = null
    private var recognizer: SpeechRecognizer? = null
    private var callback: ((String) -> Unit)? = null

    fun init(application: Application) {
        this.application = application
    }

    fun setCallback(callback: (String) -> Unit) {
        this.callback = callback
    }

    fun restart(activity: Activity) {
        stop()
        val speechRecognizer = SpeechRecognizer.createSpeechRecognizer(application ?: activity)
        recognizer = speechRecognizer
        speechRecognizer.setRecognitionListener(object : RecognitionListener {
            override fun onResults(results: Bundle?) {
                // Only the first hypothesis, the one ranked most likely, is kept; partial results
                // are ignored.
                deliver(results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull() ?: "")
            }

            override fun onError(error: Int) {
                deliver("")
            }

            private fun deliver(text: String) {
                // The identity comparison ties this listener to its own recogniser: after stop()
                // sets recognizer to null or a restart replaces it, late results are dropped.
                if (recognizer === speechRecognizer) {
                    callback?.invoke(text)
                }
            }

            override fun onReadyForSpeech(params: Bundle?) {}
            override fun onBeginningOfSpeech() {}
            override fun onRmsChanged(rmsdB: Float) {}
            override fun onBufferReceived(buffer: ByteArray?) {}
            override fun onEndOfSpeech() {}
            override fun onPartialResults(partialResults: Bundle?) {}
            override fun onEvent(eventType: Int, params: Bundle?) {}
        })
        speechRecognizer.startListening(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN")
        )
    }

    fun stop() {
        // Setting the field to null afterwards lets stop() be called any number of times.
        recognizer?.destroy()
        recognizer = null
    }
}
