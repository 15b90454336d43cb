package com.galrozo.ailibrary

import com.galrozo.ailibrary.net.OnResponseListener

/**
 * Hands the reply text of the chat relay to the callback.
 */
class TextResultListener(private val callback: BaiduAiCallback) : OnResponseListener {
    override fun onError(errorCode: String?, errorMessage: String?, errorDetail: String?) {
        callback.onError(BaiduAiUtils.ERROR_MSG)
    }

    override fun onSuccess(obj: Any?) {
        if (obj is String && obj.isNotEmpty()) {
            callback.onSuccess(obj)
        } else {
            callback.onError(BaiduAiUtils.ERROR_MSG)
        }
    }
}
