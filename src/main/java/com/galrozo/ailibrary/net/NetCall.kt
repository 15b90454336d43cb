package com.galrozo.ailibrary.net

import com.galrozo.ailibrary.ConstantsPool
import com.galrozo.ailibrary.utils.MainHandler
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

internal val gson = Gson()

/**
 * A failed call: the server's error code and message, and the raw error body.
 */
internal class ServerError(val code: String?, message: String?, val detail: String? = null) : Exception(message)

/**
 * Builds the service of one backend on ConstantsPool.SERVER_URL; header adds the credentials.
 */
internal fun <T> createService(service: Class<T>, header: Interceptor): T =
    Retrofit.Builder()
        .baseUrl(ConstantsPool.SERVER_URL)
        .client(OkHttpClient.Builder().addInterceptor(header).readTimeout(60, TimeUnit.SECONDS).build())
        .build()
        .create(service)

/**
 * Runs work off the main thread and hands its result, or its error, to the listener on the main
 * thread.
 */
internal fun deliver(listener: OnResponseListener, work: () -> Any?) {
    thread {
        val result = runCatching(work)
        MainHandler.getInstance().post {
            result.onSuccess { listener.onSuccess(it) }.onFailure {
                listener.onError((it as? ServerError)?.code ?: "-1", it.message, (it as? ServerError)?.detail)
            }
        }
    }
}

internal fun jsonBody(obj: Any): RequestBody = gson.toJson(obj).toRequestBody("application/json; charset=utf-8".toMediaType())

/**
 * Executes the call. A status other than 2xx throws ServerError with the code and message of the
 * error body ({"error":{"code","message"}}), else the HTTP status.
 */
internal fun Call<ResponseBody>.ok(): ResponseBody {
    val response = execute()
    if (!response.isSuccessful) {
        val body = response.errorBody()?.string()
        val error = runCatching { JsonParser.parseString(body).asJsonObject.getAsJsonObject("error") }.getOrNull()
        throw ServerError(error?.get("code")?.asString ?: response.code().toString(), error?.get("message")?.asString ?: response.message(), body)
    }
    return response.body()!!
}

internal fun Call<ResponseBody>.text(): String = ok().string()
