package com.galrozo.ailibrary

import com.galrozo.ailibrary.net.OnResponseListener
import java.io.File

/**
 * Saves the synthesized audio into the cache directory and hands its path to the callback.
 */
class AudioResultListener(private val callback: BaiduAiCallback) : OnResponseListener {
    override fun onError(errorCode: String?, errorMessage: String?, errorDetail: String?) {
        callback.onError(BaiduAiUtils.ERROR_MSG)
    }

    override fun onSuccess(obj: Any?) {
        if (obj is ByteArray && obj.isNotEmpty()) {
            val file = File.createTempFile("tts_", ".wav", AiSdk.application!!.cacheDir)
            file.writeBytes(obj)
            callback.onSuccess(file.absolutePath)
        } else {
            callback.onError(BaiduAiUtils.ERROR_MSG)
        }
    }
}
