package com.galrozo.aiagent.utils

import com.galrozo.aiagent.getAiAudioPerIdMap
import com.galrozo.ailibrary.AiSdk
import com.galrozo.ailibrary.BaiduAiCallback
import com.galrozo.ailibrary.BaiduAiUtils
import com.galrozo.ailibrary.bean.BaiduAudioRequest

object SpeakTextHelper {

    /**
     * Synthesizes text in the voice soundName at normal speed; the callback gets the local audio
     * path.
     */
    fun speak(text: String, soundName: String?, callback: BaiduAiCallback) {
        BaiduAiUtils.getAudioResult(
            BaiduAudioRequest(0, 5, 0, text, AiSdk.userId ?: AiSdk.oaId, getAiAudioPerIdMap()[soundName] ?: 0),
            callback
        )
    }
}
