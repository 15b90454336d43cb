/*
 * Starts an AI generation request for a MakeInfo and, once results arrive, opens a result screen.
 * makeInfoRequest stores the caller's toResult hook and maps the make type to an AiClick usage
 * category. If that category is not allowed, it shows a dialog after a random delay; otherwise it
 * dispatches to the matching BaiduAiUtils call. The list-video type chains its requests through
 * getVideoResult and then waits out minTime. toResultView is the common exit: it runs the stored
 * hook, lets AiAgentSdk.onAiResultJump take over navigation, and then reports onAiMakeEnd.
 */
package com.galrozo.aiagent.utils

import android.app.Activity
import com.galrozo.aiagent.AiAgentSdk
import com.galrozo.aiagent.bean.MakeInfo
import com.galrozo.aiagent.bean.makeTypeAudio
import com.galrozo.aiagent.bean.makeTypeGlowVideo
import com.galrozo.aiagent.bean.makeTypeImg
import com.galrozo.aiagent.bean.makeTypeImgAvatar
import com.galrozo.aiagent.bean.makeTypeImgEdit
import com.galrozo.aiagent.bean.makeTypeImgGenerate
import com.galrozo.aiagent.bean.makeTypeImgTextToVideo
import com.galrozo.aiagent.bean.makeTypeImgTextToVideoList
import com.galrozo.aiagent.bean.makeTypeText
import com.galrozo.aiagent.bean.makeTypeTextToVideo
import com.galrozo.aiagent.bean.makeTypeVideo
import com.galrozo.aiagent.ui.AudioResultActivity
import com.galrozo.aiagent.ui.ImgResultActivity
import com.galrozo.aiagent.ui.TextResultActivity
import com.galrozo.aiagent.ui.VideoResultActivity
import com.galrozo.ailibrary.BaiduAiCallback
import com.galrozo.ailibrary.BaiduAiUtils
import com.galrozo.ailibrary.utils.MainHandler
import kotlin.random.Random

object MakeInfoRequestHelper {

    /**
     * Minimum time in milliseconds between starting a request and opening the result screen.
     */
    const val minTime = 1000L

    /**
     * Hook from the most recent makeInfoRequest call, run by toResultView before navigating; each
     * call overwrites it, null included.
     */
    private var toResult: ((makeInfo: MakeInfo) -> Unit)? = null

    /**
     * Sends storeBoardVideoRequest entries one at a time from curPos, appending each result to
     * resultList in order and calling callback after the last one succeeds. A null list or an
     * out-of-range curPos returns at once without calling callback. With three entries, calls run
     * for positions 0, 1 and 2, and then callback runs.
     */
    private fun getVideoResult(activity: Activity, info: MakeInfo, curPos: Int = 0, callback: () -> Unit) {
        val message = info.storeBoardVideoRequest?.getOrNull(curPos) ?: return
        BaiduAiUtils.getVideoResult(message, object : BaiduAiCallback {
            override fun onSuccess(result: String) {
                // A result that arrives after the activity is finishing or destroyed is dropped,
                // and the chain stops here.
                if (activity.isFinishing || activity.isDestroyed) {
                    return
                }
                info.resultList.add(result)
                if (curPos + 1 < (info.storeBoardVideoRequest?.size ?: 0)) {
                    getVideoResult(activity, info, curPos + 1, callback)
                } else {
                    callback()
                }
            }

            override fun onError(msg: String) {
                if (activity.isFinishing || activity.isDestroyed) {
                    return
                }
                // Any failure ends the chain; the dialog's cancel action finishes the activity.
                showSureDialog(msg, activity, cancel = {
                    activity.finish()
                })
            }
        })
    }

    /**
     * Common exit for every request type once results are in; it does nothing if the activity is
     * finishing or destroyed.
     */
    fun toResultView(activity: Activity, info: MakeInfo) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        toResult?.invoke(info)
        // Built-in navigation runs only when no jump handler is set or the handler returns false.
        // Types not listed below open no screen; for example, makeTypeImgEdit goes to
        // ImgResultActivity.
        if (AiAgentSdk.onAiResultJump == null || AiAgentSdk.onAiResultJump!!.invoke(activity, info) == false) {
            when (info.type) {
                makeTypeText -> {
                    TextResultActivity.start(activity, makeInfo = info)
                }

                makeTypeImg, makeTypeImgEdit, makeTypeImgAvatar, makeTypeImgGenerate -> {
                    ImgResultActivity.start(activity, makeInfo = info)
                }

                makeTypeVideo, makeTypeTextToVideo, makeTypeImgTextToVideo, makeTypeGlowVideo, makeTypeImgTextToVideoList -> {
                    VideoResultActivity.start(activity, makeInfo = info)
                }

                makeTypeAudio -> {
                    AudioResultActivity.start(activity, makeInfo = info)
                }
            }
        }
        // Reported whether the SDK handler or the built-in screen handled navigation.
        AiAgentSdk.onAiMakeEnd?.invoke(info)
    }

    /**
     * 生成请求
     * @param activity 调用Activity
     * @param makeInfo 生成信息
     * @param check 自定义数据检查
     * @param toResult 跳转结果页前的回调
     */
    fun makeInfoRequest(activity: Activity, makeInfo: MakeInfo, check: ((content: String) -> Boolean)? = null, toResult: ((makeInfo: MakeInfo) -> Unit)? = null) {
        this.toResult = toResult
        AiClick.run {
            // makeTypeText is tested first. Other types are grouped by the first character of
            // their decimal text, so a type written as 205 maps to aiTypeVideo, and anything
            // unmatched falls back to aiTypeChat.
            val type = when {
                makeInfo.type == makeTypeText -> {
                    aiTypeChat
                }

                makeInfo.type.toString().startsWith("1") -> {
                    aiTypeImage
                }

                makeInfo.type.toString().startsWith("2") -> {
                    aiTypeVideo
                }

                makeInfo.type.toString().startsWith("3") -> {
                    aiTypeVoice
                }

                else -> {
                    aiTypeChat
                }
            }
            if (!canUse(activity, type)) {
                // When the category cannot be used, no request is sent. After a random delay of
                // 3000 to 6999 ms the not-available dialog appears, and closing it finishes the
                // activity.
                MainHandler.getInstance().postDelayed({
                    if (activity.isFinishing || activity.isDestroyed) {
                        return@postDelayed
                    }
                    showNoUseDialog(AiAgentSdk.canUseTip, activity) {
                        activity.finish()
                    }
                }, Random.nextLong(3000L, 7000L))
                return
            }
            // Start time is passed to each result callback and is used below to enforce minTime.
            val startTime = System.currentTimeMillis()
            when (makeInfo.type) {
                makeTypeText -> {
                    BaiduAiUtils.getTextResult(
                        makeInfo.textRequestList, TextResultCallback(activity, check, makeInfo, startTime))
                }

                makeTypeImg, makeTypeImgAvatar, makeTypeImgGenerate -> {
                    BaiduAiUtils.getImgResult(
                        makeInfo.imgRequest, ImgResultCallback(activity, check, makeInfo, startTime))
                }

                makeTypeImgEdit -> {
                    BaiduAiUtils.getImgEditResult(
                        makeInfo.imgRequest, ImgEditResultCallback(activity, check, makeInfo, startTime))
                }

                makeTypeVideo, makeTypeTextToVideo, makeTypeImgTextToVideo, makeTypeGlowVideo -> {
                    BaiduAiUtils.getVideoResult(
                        makeInfo.videoRequest, VideoResultCallback(activity, check, makeInfo, startTime))
                }

                // The list type has no single BaiduAiUtils call, so its requests are chained; an
                // empty list never reaches this callback.
                makeTypeImgTextToVideoList -> {
                    getVideoResult(activity, makeInfo) {
                        val curTime = System.currentTimeMillis()
                        // Keeps at least minTime between start and the result screen: a run that
                        // finishes after 300 ms posts toResultView with a 700 ms delay.
                        if (curTime - startTime < minTime) {
                            MainHandler.getInstance().postDelayed({
                                toResultView(activity, makeInfo)
                            }, minTime - (curTime - startTime))
                        } else {
                            toResultView(activity, makeInfo)
                        }
                    }
                }

                makeTypeAudio -> {
                    BaiduAiUtils.getAudioResult(
                        makeInfo.audioRequest, AudioResultCallback(activity, check, makeInfo, startTime))
                }
            }
        }
    }
}
