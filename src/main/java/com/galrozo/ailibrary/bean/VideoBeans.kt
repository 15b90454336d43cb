/*
 * Request and response shapes of the two video APIs. The old one takes ContentPart content and
 * returns content.video_url. The new one takes model_parameters with image URLs and returns
 * creations[].url.
 */
package com.galrozo.ailibrary.bean

class BaiduVideoRequestMessage(val content: List<ContentPart>?, var watermark: Boolean = false, var model: String? = null)

class BaiduVideoRequestMessageModelParameters(var imageUrl: List<String>?, var prompt: String?, var addWatermark: Boolean = false)

class BaiduVideoRequestMessageNew(var model: String, var model_parameters: BaiduVideoRequestMessageModelParameters)

/**
 * A video task of the old API: status "running", "succeeded" or "failed".
 */
class BaiduVideoResponse(val id: String?, val status: String?, val content: VideoContent?)

class VideoContent(val video_url: String?)

class BaiduVideoResponseNew(val id: String?, val status: String?, val creations: List<Creation>?)

class Creation(val url: String?)
