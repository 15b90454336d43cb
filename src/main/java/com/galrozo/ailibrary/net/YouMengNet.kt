package com.galrozo.ailibrary.net

import android.content.Context
import com.galrozo.ailibrary.AiSdk
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface YouMengService {
    @POST("api/youmeng/login")
    fun login(@Body body: RequestBody): Call<ResponseBody>

    @GET("api/youmeng/userInfo")
    fun userInfo(@Query("userId") userId: String?): Call<ResponseBody>

    @POST("api/youmeng/realName")
    fun realName(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/youmeng/chat")
    fun chat(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/youmeng/feedback")
    fun feedback(@Body body: RequestBody): Call<ResponseBody>
}

/**
 * The client of the maker's backend. Each request carries the login token that the host stores
 * under "token" in its preferences "JUZHEN_Account_DATA"; the token is read once and kept until
 * clear().
 */
class YouMengNet private constructor() {

    private var token: String? = null

    internal val service: YouMengService = createService(YouMengService::class.java) {
        it.proceed(it.request().newBuilder().header("Authorization", token()).build())
    }

    @Synchronized
    private fun token(): String {
        if (token == null) {
            token = AiSdk.application?.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE)?.getString("token", "")
        }
        return token ?: ""
    }

    /**
     * Drops the kept token, so the next request reads the stored one again.
     */
    @Synchronized
    fun clear() {
        token = null
    }

    companion object {
        private val single by lazy { YouMengNet() }

        @JvmStatic
        fun get(): YouMengNet = single
    }
}
