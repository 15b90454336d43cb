package com.galrozo.ailibrary.bean

/**
 * Image creation or edit: image is the picture to edit (a url or a data URI).
 */
class BaiduImageRequestMessage(var prompt: String?, var image: String? = null, var model: String? = null)

class BaiduResultResponse(var data: List<ImageData>?)

class ImageData(var url: String?)

/**
 * conclusionType: "1" 合规, "2" 不合规, "3" 疑似, "4" 审核失败.
 */
class BaiduImageAuditResponse(var conclusion: String?, var conclusionType: String?)
