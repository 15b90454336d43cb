package com.galrozo.ailibrary

/**
 * Settings of the AI library. Every server the app talks to is reached through SERVER_URL, read
 * from the Java system property app.server.url. No real API key exists: the key is read from the
 * system property app.ai.key and is empty when that is not set.
 */
object ConstantsPool {

    @JvmField
    val SERVER_URL: String = System.getProperty("app.server.url", "http://127.0.0.1:8790/")

    @JvmField
    val BAIDU_WENXIN_API_API_KEY: String = System.getProperty("app.ai.key", "")
}
