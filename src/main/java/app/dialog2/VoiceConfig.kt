/*
 * Static voice catalogue. audioFiles maps fourteen voice names to audio file paths, and voiceItems
 * lists five preset voices. Each preset takes its first string from those names.
 */
package app.dialog2

import android.view.ViewGroup
import com.elvizo.aiznyyth.bean.VoiceItem
import app.util.ScreenUtils

object VoiceConfig {
    init {
        // 创建后未被使用的布局参数
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(300))
    }

    /**
     * Every name used in voiceItems is also a key here, so keep both in step when renaming.
     */
    val audioFiles = mapOf(
        "开朗女声" to "audio/per_sound_4189.wav",
        "知性女声" to "audio/per_sound_4197.wav",
        "开朗男声" to "audio/per_sound_4193.wav",
        "温柔男声" to "audio/per_sound_4192.wav",
        "温柔女声" to "audio/per_sound_6567.wav",
        "沉稳男声" to "audio/per_sound_6748.wav",
        "可爱童声" to "audio/per_sound_6561.wav",
        "磁性男声" to "audio/per_sound_4195.wav",
        "甜美女声" to "audio/per_sound_4196.wav",
        "邻家女孩" to "audio/per_sound_6543.wav",
        "情感男声" to "audio/per_sound_4003.wav",
        "年轻男声" to "audio/per_sound_4156.wav",
        "温暖男声" to "audio/per_sound_4179.wav",
        "阳光女声" to "audio/per_sound_4146.wav"
    )

    /**
     * Each item takes a voice name, a label and a prompt. Each prompt limits replies to three
     * sentences, or three English sentences for the speaking-practice entry.
     */
    val voiceItems = listOf(
        VoiceItem("开朗女声", "日常陪伴", "你是我的伙伴，接下来我们轻松闲聊，你回复我的时候内容不要超过三句话。"),
        VoiceItem("知性女声", "知识答疑", "你是我的答疑搭档，接下来我会提出问题，你回复我的时候内容不要超过三句话。"),
        VoiceItem("开朗男声", "口语陪练", "你是我的练习搭子，接下来我们进行英语口语练习，你回复我的时候内容不要超过三句英文。"),
        VoiceItem("温柔男声", "情绪倾诉", "你是我的倾听好友，接下来我会诉说心事，你回复我的时候内容不要超过三句话。"),
        VoiceItem("温柔女声", "睡前伴聊", "你是我的睡前陪伴者，接下来我们慢慢闲谈，你回复我的时候内容不要超过三句话。")
    )
}
