package com.galrozo.aiagent.bean

import com.galrozo.ailibrary.bean.BaiduAudioRequest
import com.galrozo.ailibrary.bean.BaiduImageRequestMessage
import com.galrozo.ailibrary.bean.BaiduVideoRequestMessage
import com.galrozo.ailibrary.bean.YouMengRequestMessage

// The first decimal digit tells the kind: 1 image, 2 video, 3 audio.
const val makeTypeText = 0
const val makeTypeImg = 10
const val makeTypeImgEdit = 11
const val makeTypeImgAvatar = 12
const val makeTypeImgGenerate = 13
const val makeTypeVideo = 20
const val makeTypeTextToVideo = 21
const val makeTypeImgTextToVideo = 22
const val makeTypeGlowVideo = 23
const val makeTypeImgTextToVideoList = 24
const val makeTypeAudio = 30

/**
 * One generation: its type, the request of that type, and the results (text, urls or a local
 * audio path) in the order they came.
 */
class MakeInfo(var type: Int) {
    var textRequestList: List<YouMengRequestMessage>? = null
    var imgRequest: BaiduImageRequestMessage? = null
    var videoRequest: BaiduVideoRequestMessage? = null
    var audioRequest: BaiduAudioRequest? = null
    var storeBoardVideoRequest: List<BaiduVideoRequestMessage>? = null
    val resultList: MutableList<String> = mutableListOf()
}
