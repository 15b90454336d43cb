package com.galrozo.ailibrary.net

/**
 * Result of one server call, delivered on the main thread. onSuccess gets the parsed response
 * object of the call.
 */
interface OnResponseListener {
    fun onError(errorCode: String?, errorMessage: String?, errorDetail: String?)

    fun onSuccess(obj: Any?)
}
