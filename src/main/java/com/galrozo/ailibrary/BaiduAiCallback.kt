package com.galrozo.ailibrary

/**
 * Result of one AI request, delivered on the main thread.
 */
interface BaiduAiCallback {
    fun onSuccess(result: String)

    fun onError(msg: String)
}
