/*
 * Wraps the AI HTTP endpoints in one Retrofit service whose interceptor adds the bearer API key to
 * every request, including the token and audit calls made by BaiduTokenServerApi. Each public
 * function runs inside deliver, which executes the blocking call on a background thread and posts
 * the result, or a ServerError, to the listener on the main thread. Request objects are changed in
 * place: their model field is set from BaiduAiUtils before serialising. Video creation takes two
 * steps: the create call returns a task id, and poll then queries that id until the status leaves
 * "running".
 */
package com.galrozo.ailibrary.net

import com.galrozo.ailibrary.BaiduAiUtils
import com.galrozo.ailibrary.ConstantsPool
import com.galrozo.ailibrary.bean.BaiDuChatCompletionsRequest
import com.galrozo.ailibrary.bean.BaiDuChatCompletionsResponse
import com.galrozo.ailibrary.bean.BaiduAudioRequest
import com.galrozo.ailibrary.bean.BaiduImageRequestMessage
import com.galrozo.ailibrary.bean.BaiduImageToTextRequest
import com.galrozo.ailibrary.bean.BaiduImageToTextResponse
import com.galrozo.ailibrary.bean.BaiduResultResponse
import com.galrozo.ailibrary.bean.BaiduVideoRequestMessage
import com.galrozo.ailibrary.bean.BaiduVideoRequestMessageNew
import com.galrozo.ailibrary.bean.BaiduVideoResponse
import com.galrozo.ailibrary.bean.BaiduVideoResponseNew
import com.google.gson.JsonParser
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every method returns a raw ResponseBody call, so each caller parses the JSON itself with gson or
 * JsonParser. Paths are relative to ConstantsPool.SERVER_URL.
 */
internal interface BaiduService {
    @POST("v2/chat/completions")
    fun chat(@Body body: RequestBody): Call<ResponseBody>

    @POST("v2/images/generations")
    fun image(@Body body: RequestBody): Call<ResponseBody>

    @POST("v2/images/edits")
    fun imageEdit(@Body body: RequestBody): Call<ResponseBody>

    @POST("v1/video/generations")
    fun videoOld(@Body body: RequestBody): Call<ResponseBody>

    @GET("v1/video/generations/{id}")
    fun videoOldTask(@Path("id") id: String): Call<ResponseBody>

    @POST("v2/video/generations")
    fun videoNew(@Body body: RequestBody): Call<ResponseBody>

    @GET("v2/video/generations/{id}")
    fun videoNewTask(@Path("id") id: String): Call<ResponseBody>

    /**
     * The fields are sent as given; getBaiduAudio builds the whole map, including the access token
     * as tok.
     */
    @FormUrlEncoded
    @POST("text2audio")
    fun tts(@FieldMap fields: Map<String, String>): Call<ResponseBody>

    /**
     * Called by BaiduTokenServerApi.token with grant_type client_credentials.
     */
    @FormUrlEncoded
    @POST("oauth/2.0/token")
    fun token(@Field("grant_type") grantType: String, @Field("client_id") clientId: String): Call<ResponseBody>

    /**
     * The access token travels in the query string, while the image goes in the form body.
     */
    @FormUrlEncoded
    @POST("rest/2.0/solution/v1/img_censor/v2/user_defined")
    fun imgAudit(@Query("access_token") token: String, @Field("image") image: String): Call<ResponseBody>
}

/**
 * The AI APIs: chat, image to text, image creation and edit, video tasks and speech synthesis.
 * Each call runs off the main thread; its listener gets the parsed response on the main thread.
 */
object BaiduServerApi {

    /**
     * Built on first use and shared with BaiduTokenServerApi. The interceptor copies each request
     * and adds the Authorization header, so the form calls carry it too.
     */
    internal val service: BaiduService by lazy {
        createService(BaiduService::class.java) {
            it.proceed(it.request().newBuilder().header("Authorization", "Bearer " + ConstantsPool.BAIDU_WENXIN_API_API_KEY).build())
        }
    }

    fun getBaiDuTextChatCompletions(request: BaiDuChatCompletionsRequest, onResponse: OnResponseListener) = deliver(onResponse) {
        // Overwrites any model the caller set, so the model always comes from BaiduAiUtils.
        request.model = BaiduAiUtils.baiDuChatModel
        gson.fromJson(service.chat(jsonBody(request)).text(), BaiDuChatCompletionsResponse::class.java)
    }

    /**
     * Posts to the same chat endpoint as text chat, but with multipart messages and the
     * image-to-text model; the listener gets a BaiduImageToTextResponse.
     */
    fun getBaiDuChatCompletions(request: BaiduImageToTextRequest, onResponse: OnResponseListener) = deliver(onResponse) {
        request.model = BaiduAiUtils.imageToTextModel
        gson.fromJson(service.chat(jsonBody(request)).text(), BaiduImageToTextResponse::class.java)
    }

    fun getBaiDuImgResult(request: BaiduImageRequestMessage, onResponse: OnResponseListener) = deliver(onResponse) {
        request.model = BaiduAiUtils.imgModel
        gson.fromJson(service.image(jsonBody(request)).text(), BaiduResultResponse::class.java)
    }

    fun getBaiDuImgEditResult(request: BaiduImageRequestMessage, onResponse: OnResponseListener) = deliver(onResponse) {
        request.model = BaiduAiUtils.imgEditModel
        gson.fromJson(service.imageEdit(jsonBody(request)).text(), BaiduResultResponse::class.java)
    }

    /**
     * Creates the video task, then asks for it every 200 ms until it is no longer running.
     */
    fun createBaiDuVideoMissionOld(request: BaiduVideoRequestMessage, onResponse: OnResponseListener) = deliver(onResponse) {
        request.model = BaiduAiUtils.videoModel
        // The !! makes a create response without an id fail the call; deliver reports that
        // exception with code "-1".
        val id = gson.fromJson(service.videoOld(jsonBody(request)).text(), BaiduVideoResponse::class.java).id!!
        // Any status other than "running", including "failed" or null, ends polling and goes to
        // onSuccess, so the listener has to check status itself.
        poll { gson.fromJson(service.videoOldTask(id).text(), BaiduVideoResponse::class.java).takeIf { it.status != "running" } }
    }

    /**
     * Sent as given, without setting a model; the caller supplies model in the request.
     */
    fun createBaiDuVideoMissionNew(request: BaiduVideoRequestMessageNew, onResponse: OnResponseListener) = deliver(onResponse) {
        val id = gson.fromJson(service.videoNew(jsonBody(request)).text(), BaiduVideoResponseNew::class.java).id!!
        poll { gson.fromJson(service.videoNewTask(id).text(), BaiduVideoResponseNew::class.java).takeIf { it.status != "running" } }
    }

    /**
     * The listener gets the audio bytes (WAV). The service answers an error as JSON
     * {"err_no","err_msg"} instead of audio.
     */
    fun getBaiduAudio(request: BaiduAudioRequest, onResponse: OnResponseListener) = deliver(onResponse) {
        // Uses ok() rather than text(), because a successful body may be binary audio.
        val body = service.tts(
            mapOf(
                "tex" to request.tex!!, "tok" to BaiduTokenServerApi.token(), "cuid" to (request.cuid ?: ""),
                "ctp" to "1", "lan" to "zh", "spd" to request.spd.toString(), "pit" to request.pit.toString(),
                "vol" to request.vol.toString(), "per" to request.per.toString(), "aue" to "6"
            )
        ).ok()
        // An HTTP 2xx can still carry a JSON error, which is told apart by the content subtype;
        // for example, application/json gives "json".
        if (body.contentType()?.subtype == "json") {
            val error = JsonParser.parseString(body.string()).asJsonObject
            throw ServerError(error["err_no"]?.asString, error["err_msg"]?.asString)
        }
        body.bytes()
    }

    /**
     * Calls query until it returns non-null, sleeping 200 ms between tries. 600 tries give about
     * 120 seconds of sleep, plus request time, before the timeout ServerError.
     */
    private fun <T> poll(query: () -> T?): T {
        repeat(600) {
            // The non-local return leaves poll from inside repeat with the first non-null result.
            query()?.let { return it }
            Thread.sleep(200)
        }
        throw ServerError("timeout", "video task not finished")
    }
}
