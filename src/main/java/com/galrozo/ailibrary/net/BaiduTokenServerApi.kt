package com.galrozo.ailibrary.net

import com.galrozo.ailibrary.ConstantsPool
import com.galrozo.ailibrary.bean.BaiduImageAuditResponse
import com.google.gson.JsonParser

/**
 * The APIs that take an access token: the token itself (kept until it expires) and the image audit.
 */
object BaiduTokenServerApi {

    private var token: String? = null
    private var expiresAt = 0L

    @Synchronized
    internal fun token(): String {
        if (token == null || System.currentTimeMillis() >= expiresAt) {
            val json = JsonParser.parseString(
                BaiduServerApi.service.token("client_credentials", ConstantsPool.BAIDU_WENXIN_API_API_KEY).text()
            ).asJsonObject
            token = json["access_token"].asString
            expiresAt = System.currentTimeMillis() + json["expires_in"].asLong * 1000
        }
        return token!!
    }

    /**
     * base64: the image without a data-URI prefix. The listener gets a BaiduImageAuditResponse.
     */
    fun imgAudit(base64: String?, onResponse: OnResponseListener) = deliver(onResponse) {
        val json = JsonParser.parseString(BaiduServerApi.service.imgAudit(token(), base64 ?: "").text()).asJsonObject
        if (json.has("error_code")) {
            throw ServerError(json["error_code"].asString, json["error_msg"]?.asString)
        }
        gson.fromJson(json, BaiduImageAuditResponse::class.java)
    }
}
