package com.galrozo.ailibrary.net

import com.galrozo.ailibrary.AiSdk
import com.galrozo.ailibrary.bean.UserInfo
import com.galrozo.ailibrary.bean.YouMengRequestMessage
import com.google.gson.JsonElement
import com.google.gson.JsonParser

/**
 * The maker's backend: device login, user info, real-name submission, the chat relay and
 * feedback. Answers are {"code":0,"msg","data"}; another code is an error.
 */
object YouMengServerApi {

    private val service get() = YouMengNet.get().service

    /**
     * Logs this device in (AiSdk.oaId); the listener gets the JSON {"authorization","userId"}.
     */
    fun login(onResponse: OnResponseListener) = deliver(onResponse) {
        data(service.login(jsonBody(mapOf("deviceId" to AiSdk.oaId, "channel" to AiSdk.flavor))).text()).toString()
    }

    fun getUserInfo(userId: String?, onResponse: OnResponseListener) = deliver(onResponse) {
        gson.fromJson(data(service.userInfo(userId).text()), UserInfo::class.java)
    }

    /**
     * Sends the name and ID number; the listener gets the UserInfo with the recorded status.
     */
    fun realName(name: String, idCard: String, onResponse: OnResponseListener) = deliver(onResponse) {
        gson.fromJson(data(service.realName(jsonBody(mapOf("name" to name, "idCard" to idCard))).text()), UserInfo::class.java)
    }

    /**
     * The listener gets the reply text.
     */
    fun getBaiDuApiResult(messages: List<YouMengRequestMessage>, onResponse: OnResponseListener) = deliver(onResponse) {
        data(service.chat(jsonBody(mapOf("messages" to messages))).text()).asString
    }

    /**
     * Sends the user's feedback text; the listener gets the server's data.
     */
    fun feedback(userId: String?, content: String, onResponse: OnResponseListener) = deliver(onResponse) {
        data(service.feedback(jsonBody(mapOf("userId" to userId, "content" to content))).text())
    }

    private fun data(json: String): JsonElement {
        val obj = JsonParser.parseString(json).asJsonObject
        if (obj["code"].asInt != 0) {
            throw ServerError(obj["code"].asString, obj["msg"]?.asString)
        }
        return obj["data"]
    }
}
