package com.galrozo.aiagent

/**
 * Voice name → TTS voice id, set by the host; a name not in it speaks with voice 0.
 */
private var aiAudioPerIdMap: Map<String, Int> = emptyMap()

fun getAiAudioPerIdMap(): Map<String, Int> = aiAudioPerIdMap

fun setAiAudioPerIdMap(map: Map<String, Int>) {
    aiAudioPerIdMap = map
}
