package com.galrozo.aiagent.ui

import android.app.Activity
import android.content.Intent
import com.galrozo.aiagent.bean.MakeInfo

internal const val EXTRA_RESULTS = "resultList"

/**
 * Opens a result screen with the results of makeInfo.
 */
internal fun startResult(activity: Activity, screen: Class<out Activity>, makeInfo: MakeInfo) {
    activity.startActivity(Intent(activity, screen).putStringArrayListExtra(EXTRA_RESULTS, ArrayList(makeInfo.resultList)))
}
