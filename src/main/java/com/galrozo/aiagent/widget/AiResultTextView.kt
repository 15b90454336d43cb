package com.galrozo.aiagent.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that reveals an answer one character at a time (typewriter), resuming after the part
 * already shown. The start and end hooks are shared by all instances: the last one set wins.
 */
class AiResultTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var fullText = ""
    private var shownLength = 0
    private var onAnim: ((CharSequence) -> Unit)? = null

    private var started = false

    private val step = object : Runnable {
        override fun run() {
            if (!started) {
                started = true
                onAnimStart?.invoke()
            }
            if (shownLength < fullText.length) {
                shownLength++
                val shown = fullText.substring(0, shownLength)
                text = shown
                onAnim?.invoke(shown)
            }
            if (shownLength < fullText.length) {
                postDelayed(this, STEP_MS)
            } else {
                onAnimEnd?.invoke()
            }
        }
    }

    /**
     * Stops a running reveal, as when the row is bound to another item.
     */
    fun reInitAnim() {
        removeCallbacks(step)
        fullText = ""
        shownLength = 0
        onAnim = null
    }

    /**
     * Shows text; shown is the part already revealed earlier, which appears at once. The hooks
     * run from the first step on, so hooks set right after this call apply.
     */
    fun showTextWithAnim(text: String, shown: CharSequence?) {
        removeCallbacks(step)
        fullText = text
        shownLength = if (shown != null && text.startsWith(shown)) shown.length else 0
        this.text = text.substring(0, shownLength)
        started = false
        post(step)
    }

    fun setOnAnim(onAnim: (CharSequence) -> Unit) {
        this.onAnim = onAnim
    }

    companion object {
        private const val STEP_MS = 40L
        private var onAnimStart: (() -> Unit)? = null
        private var onAnimEnd: (() -> Unit)? = null

        @JvmStatic
        fun setOnAnimStart(onAnimStart: () -> Unit) {
            this.onAnimStart = onAnimStart
        }

        @JvmStatic
        fun setOnAnimEnd(onAnimEnd: () -> Unit) {
            this.onAnimEnd = onAnimEnd
        }
    }
}
