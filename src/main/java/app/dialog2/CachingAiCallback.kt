/*
 * Wraps a callback so each successful result is also stored in StringCacheHolder under key; errors
 * pass straight through.
 */
package app.dialog2

import com.galrozo.ailibrary.BaiduAiCallback

class CachingAiCallback(private val delegate: BaiduAiCallback, private val key: String) : BaiduAiCallback {
    override fun onSuccess(result: String) {
        StringCacheHolder.cache[key] = result
        delegate.onSuccess(result)
    }

    override fun onError(error: String) {
        delegate.onError(error)
    }
}
