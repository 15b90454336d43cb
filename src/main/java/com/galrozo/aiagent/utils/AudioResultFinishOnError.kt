/*
 * Zero-argument callback that finishes the activity it was built with when invoked.
 */
package com.galrozo.aiagent.utils

import android.app.Activity

class AudioResultFinishOnError(private val activity: Activity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
