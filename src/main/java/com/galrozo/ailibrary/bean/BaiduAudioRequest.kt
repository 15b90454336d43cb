package com.galrozo.ailibrary.bean

/**
 * Speech synthesis: pitch, speed and volume 0-15, the text, the caller's id and the voice.
 */
class BaiduAudioRequest(var pit: Int, var spd: Int, var vol: Int, var tex: String?, var cuid: String?, var per: Int)
