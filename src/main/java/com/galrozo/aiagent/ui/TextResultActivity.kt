/*
 * Shows all texts of the result list in one selectable, scrolling TextView; an empty or missing
 * list closes the screen through TextResultFinishOnError.
 */
package com.galrozo.aiagent.ui

import android.app.Activity
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import com.galrozo.aiagent.bean.MakeInfo
import com.galrozo.aiagent.utils.TextResultFinishOnError

/**
 * Shows the generated texts; closes when there is none.
 */
class TextResultActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val results = intent.getStringArrayListExtra(EXTRA_RESULTS).orEmpty()
        if (results.isEmpty()) {
            TextResultFinishOnError(this)()
            return
        }
        val textView = TextView(this).apply {
            // For the results ["a", "b"] the view shows "a", an empty line, then "b".
            text = results.joinToString("\n\n")
            setTextIsSelectable(true)
            // These values are pixels, not dp.
            setPadding(40, 40, 40, 40)
        }
        setContentView(ScrollView(this).apply { addView(textView) })
    }

    companion object {
        fun start(activity: Activity, makeInfo: MakeInfo) = startResult(activity, TextResultActivity::class.java, makeInfo)
    }
}
