/*
 * Receives the result of one AI generation and either opens the result screen or shows an error
 * dialog. Each result goes through check first, and a refused one is handled like a request error.
 * The subclasses differ only in which FinishOnError handler the dialog's cancel button runs.
 */
package com.galrozo.aiagent.utils

import android.app.Activity
import com.galrozo.aiagent.bean.MakeInfo
import com.galrozo.ailibrary.BaiduAiCallback
import com.galrozo.ailibrary.BaiduAiUtils
import com.galrozo.ailibrary.utils.MainHandler

/**
 * Result of one generation started by MakeInfoRequestHelper: a result that passes check is added
 * to resultList and the result screen opens, no sooner than minTime after startTime. An error, or
 * a result that check refuses, shows a dialog whose cancel runs onErrorClose.
 */
open class MakeResultCallback(
    private val activity: Activity,
    private val check: ((String) -> Boolean)?,
    private val makeInfo: MakeInfo,
    private val startTime: Long,
    private val onErrorClose: () -> Unit
) : BaiduAiCallback {

    override fun onSuccess(result: String) {
        // A result that arrives after the activity has closed is dropped, so no screen or dialog
        // opens from a finished activity.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        // A null check accepts every result; only an explicit false rejects it.
        if (check?.invoke(result) == false) {
            onError(BaiduAiUtils.ERROR_MSG)
            return
        }
        // The result is added before any delay, so the list already holds it when toResultView
        // reads it.
        makeInfo.resultList.add(result)
        // If minTime were 3000 and the result came after 1200 ms, wait would be 1800 and the
        // screen would open 1800 ms later; after 3500 ms wait is -500 and it opens at once.
        val wait = MakeInfoRequestHelper.minTime - (System.currentTimeMillis() - startTime)
        if (wait > 0) {
            MainHandler.getInstance().postDelayed({ MakeInfoRequestHelper.toResultView(activity, makeInfo) }, wait)
        } else {
            MakeInfoRequestHelper.toResultView(activity, makeInfo)
        }
    }

    override fun onError(msg: String) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        // Only cancel is wired, so the confirm button just closes the dialog.
        showSureDialog(msg, activity, cancel = onErrorClose)
    }
}

/**
 * Each of the five subclasses passes its matching FinishOnError handler as onErrorClose; nothing
 * else differs.
 */
class TextResultCallback(activity: Activity, check: ((String) -> Boolean)?, makeInfo: MakeInfo, startTime: Long) :
    MakeResultCallback(activity, check, makeInfo, startTime, TextResultFinishOnError(activity))

class ImgResultCallback(activity: Activity, check: ((String) -> Boolean)?, makeInfo: MakeInfo, startTime: Long) :
    MakeResultCallback(activity, check, makeInfo, startTime, ImgResultFinishOnError(activity))

class ImgEditResultCallback(activity: Activity, check: ((String) -> Boolean)?, makeInfo: MakeInfo, startTime: Long) :
    MakeResultCallback(activity, check, makeInfo, startTime, ImgEditResultFinishOnError(activity))

class VideoResultCallback(activity: Activity, check: ((String) -> Boolean)?, makeInfo: MakeInfo, startTime: Long) :
    MakeResultCallback(activity, check, makeInfo, startTime, VideoResultFinishOnError(activity))

class AudioResultCallback(activity: Activity, check: ((String) -> Boolean)?, makeInfo: MakeInfo, startTime: Long) :
    MakeResultCallback(activity, check, makeInfo, startTime, AudioResultFinishOnError(activity))
