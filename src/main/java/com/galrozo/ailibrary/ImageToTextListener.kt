/*
 * Adapts the image-to-text call to BaiduAiCallback. A parsed response with non-empty reply text
 * goes to onSuccess; a server error, another object type, or a missing or empty reply each become
 * onError with BaiduAiUtils.ERROR_MSG.
 */
package com.galrozo.ailibrary

import com.galrozo.ailibrary.bean.BaiduImageToTextResponse
import com.galrozo.ailibrary.net.OnResponseListener

/**
 * Hands the text of the first answer about the image to the callback.
 */
class ImageToTextListener(private val callback: BaiduAiCallback) : OnResponseListener {
    override fun onError(errorCode: String?, errorMessage: String?, errorDetail: String?) {
        callback.onError(BaiduAiUtils.ERROR_MSG)
    }

    override fun onSuccess(obj: Any?) {
        val text = (obj as? BaiduImageToTextResponse)?.choices?.firstOrNull()?.message?.content
        if (!text.isNullOrEmpty()) {
            callback.onSuccess(text)
        } else {
            callback.onError(BaiduAiUtils.ERROR_MSG)
        }
    }
}
