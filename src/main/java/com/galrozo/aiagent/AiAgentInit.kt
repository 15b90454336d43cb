/*
 * Defines what a host app must supply to the AI module: login checks, display strings, a usability
 * check that takes an optional token, and ad display calls keyed by an ad number and screen id.
 */
package com.galrozo.aiagent

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout

/**
 * Implementations are stored through either AiAgentSdk.init overload.
 */
interface AiAgentInit {

    //是否已经登录
    fun isLogin(context:Context): Boolean

    //登录的页面
    fun loginClass():Class<out Activity>

    //功能用户注册协议和隐私政策的字符串
    fun aiPointStr(): String

    //合规字符串
    fun aiComplianceStr():String

    //公司名称
    fun company(): String


    //检查能否使用
    fun canUse(context: Context, myToken: String? = null): Boolean

    // 插屏广告
    fun showInner(activityContext: Activity, num: Int, screenId: String)

    // 信息流，父容器是一个FrameLayout
    fun showFeed(activityContext: Activity, parent: FrameLayout, num: Int, screenId: String)

    // 激励广告，播放完成后回调
    fun showRewardAd(activityContext: Activity, num: Int = 1, screenId: String = "视频解锁", onReward: () -> Unit)
}
