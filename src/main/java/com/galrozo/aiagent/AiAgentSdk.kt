/*
 * Keeps the AI module's process-wide settings in one singleton: the host's AiAgentInit, optional
 * navigation and completion callbacks keyed on MakeInfo, loading and result UI flags, default
 * prompt and tip strings, and fixed ad and input-type codes. Every field is a plain property with
 * no synchronization, and aiAgentInit stays null until an init overload runs.
 */
package com.galrozo.aiagent

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.elvizo.aiznyyth.bean.ChatItem
import com.galrozo.aiagent.bean.MakeInfo
import com.galrozo.ailibrary.AiInit
import com.galrozo.ailibrary.AiSdk

object AiAgentSdk {

    //AI功能的接入方实现
    var aiAgentInit: AiAgentInit? = null

    //语音AI转文字
    var aiAudioToWord: ((Context, String, String, List<ChatItem>) -> Unit)? = null

    //AI加载页的加载字符串
    var aiLoadingStr: String? = null

    //界面等待动画的资源id
    var loadingAnimRes = 0

    //界面等待动画的资源id是否是gif true:是gif false：不是
    var loadingAnimIsGif = false

    //是否使用glide加载图片
    var useGlideLoadImg = false

    //获得AI生图Loading页
    var getAiMakeLoadingClass: ((MakeInfo) -> Class<out AppCompatActivity>)? = null

    //点击重新制作的跳转处理
    var onAiResultRemakeJump:((Context, MakeInfo)->Boolean)? = null

    //结果页的跳转处理
    var onAiResultJump:((Context, MakeInfo)->Boolean)? = null

    //加载界面关闭
    var pageToLoadingAutoFinish = false

    //加载界面关闭的界面识别
    var pageToLoadingAutoFinishFun:((Context, MakeInfo)->Boolean)? = null

    //是否显示重新制作按钮
    var showRemakeBtn:((Context, MakeInfo)->Boolean)? = null

    //生成完毕
    var onAiMakeEnd:((MakeInfo)->Unit)? = null

    //插屏
    val innerAdNum = 79

    //信息流
    val feedAdNum = 70

    //激励
    val rewardAdNum = 7

    //文本输入的编辑方式
    val inputTypeTextEdit = 1

    //文本输入的随机方式
    val inputTypeTextRandom = 2

    //文本输入的粘贴方式
    val inputTypeTextPaste = 3

    //AI自动优化文本
    val inputTypeAiAuto = 4

    //文本输入方式
    val inputTypeText = 0

    //输入类型
    var aiInputType: Int = inputTypeText

    //是否显示等待动画
    var showLoadingAnim: Boolean = true

    //结果页显示顶部图片
    var resultShowTopImg: Boolean = true

    //ai生图的提示词字符串
    var aiImgPromptStr = "请把图1的脸替换成图2的脸"

    //当前使用人数过多提示
    var canUseTip = "当前使用人数过多，业务繁忙，感谢您的理解，请稍后再试"

    //当前正在制作的页面
    var curMakeActivity:Activity? = null

    /**
     * 初始化ai模块
     */
    fun init(
        application: Application,
        flavor: String,
        aiInit: AiInit,
        aiAgentInit: AiAgentInit
    ) {
        // Runs AiSdk.init with the flavor and AiInit before storing the implementation, so the
        // library is already set up by the time aiAgentInit becomes non-null.
        AiSdk.init(application, flavor, aiInit)
        this.aiAgentInit = aiAgentInit
    }

    fun init(
        aiAgentInit: AiAgentInit
    ) {
        // Only records the implementation and never calls AiSdk.init; a later call to either
        // overload replaces the stored one.
        this.aiAgentInit = aiAgentInit
    }

}
