/*
 * Wraps the AI server calls for chat, image creation and editing, text, video, speech and
 * image-to-text behind one singleton, and most entry points reject a null or empty request with a
 * fixed message before any network call. Each method passes its request to a server API object
 * with a listener. That listener turns raw failures into ERROR_MSG, or into ERROR_MSG_UNSAFE when
 * the server message contains "unsafe", and hands the caller only a usable result, usually the
 * first non-empty url. Video requests are routed by the shared mutable flag isGetNewVideo. Image
 * upload copies content URIs to a cache file on a worker thread, then either encodes the image
 * directly or sends it for audit, delivering results on the main thread through MainHandler.
 */
package com.galrozo.ailibrary

import android.net.Uri
import com.galrozo.ailibrary.bean.BaiDuChatCompletionsRequest
import com.galrozo.ailibrary.bean.BaiDuChatCompletionsResponse
import com.galrozo.ailibrary.bean.BaiduAudioRequest
import com.galrozo.ailibrary.bean.BaiduImageAuditResponse
import com.galrozo.ailibrary.bean.BaiduImageRequestMessage
import com.galrozo.ailibrary.bean.BaiduImageToTextRequest
import com.galrozo.ailibrary.bean.BaiduImageToTextResponse
import com.galrozo.ailibrary.bean.BaiduResultResponse
import com.galrozo.ailibrary.bean.BaiduVideoRequestMessage
import com.galrozo.ailibrary.bean.BaiduVideoRequestMessageModelParameters
import com.galrozo.ailibrary.bean.BaiduVideoRequestMessageNew
import com.galrozo.ailibrary.bean.BaiduVideoResponse
import com.galrozo.ailibrary.bean.BaiduVideoResponseNew
import com.galrozo.ailibrary.bean.YouMengRequestMessage
import com.galrozo.ailibrary.net.BaiduServerApi
import com.galrozo.ailibrary.net.BaiduTokenServerApi
import com.galrozo.ailibrary.net.OnResponseListener
import com.galrozo.ailibrary.net.YouMengServerApi
import com.galrozo.ailibrary.utils.ImageToBase64Utils
import com.galrozo.ailibrary.utils.MainHandler
import java.io.File
import java.io.FileOutputStream
import kotlin.concurrent.thread

object BaiduAiUtils {

    @JvmField
    val apiKey = ConstantsPool.BAIDU_WENXIN_API_API_KEY

    /**
     * These model names are vars, so callers can switch them at runtime; videoModelNew is read
     * when building or overriding new-style video requests.
     */
    var imgModel = "qwen-image"
    var imgEditModel = "qwen-image-edit"
    var videoModel = "musesteamer-air-i2v"
    var videoModelNew = "VQ3-Turbo"
    val imageToTextModel = "ernie-5.0-thinking-latest"
    val baiDuChatModel = "ernie-5.1"

    const val ERROR_MSG = "业务繁忙,请稍后重试"
    const val ERROR_MSG_UNSAFE = "内容不合规,请重新生成"
    /**
     * Chooses the path in getVideoResult: true converts the message and sends it through
     * getVideoResultNew, false sends the original message through getVideoResultOld.
     */
    var isGetNewVideo = true
    const val MESSAGE_ROLE_SYSTEM = "system"
    const val MESSAGE_ROLE_USER = "user"
    const val MESSAGE_ROLE_BOT = "assistant"


    /**
     * 百度对话模型
     */
    fun getBaiduTextChat(
        request: BaiDuChatCompletionsRequest?,
        onError: ((String) -> Unit)? = null,
        onSuccess: (BaiDuChatCompletionsResponse) -> Unit
    ) {
        // A null request or empty messages fails synchronously on the caller's thread, with no
        // network call.
        if (request == null || request.messages.isNullOrEmpty()) {
            onError?.invoke("请求参数为空")
            return
        }
        BaiduServerApi.getBaiDuTextChatCompletions(
            request,
            onResponse = object :
                OnResponseListener {
                override fun onError(
                    errorCode: String?,
                    errorMessage: String?,
                    errorDetail: String?
                ) {
                    // Error code, message and detail are all dropped; the caller only ever sees
                    // ERROR_MSG here.
                    onError?.invoke(ERROR_MSG)
                }

                override fun onSuccess(obj: Any?) {
                    // A success whose body is not a chat response is reported as a failure.
                    if (obj is BaiDuChatCompletionsResponse) {
                        onSuccess(obj)
                    } else {
                        onError?.invoke(ERROR_MSG)
                    }
                }
            })
    }

    /**
     * 百度图片编辑
     */
    fun getImgEditResult(message: BaiduImageRequestMessage?, callback: BaiduAiCallback) {
        if (message == null || message.prompt.isNullOrEmpty()) {
            callback.onError("请求参数为空")
            return
        }
        BaiduServerApi.getBaiDuImgEditResult(message, object : OnResponseListener {
            override fun onError(
                errorCode: String?,
                errorMessage: String?,
                errorDetail: String?
            ) {
                // Only a server message containing the substring "unsafe" maps to
                // ERROR_MSG_UNSAFE; a null message falls through to ERROR_MSG.
                if (errorMessage?.contains("unsafe") == true) {
                    callback.onError(ERROR_MSG_UNSAFE)
                } else {
                    callback.onError(ERROR_MSG)
                }
            }

            override fun onSuccess(obj: Any?) {
                // Only the first data item is looked at: if its url is empty the result is
                // ERROR_MSG, even when later items carry urls.
                if (obj is BaiduResultResponse && !obj.data?.firstOrNull()?.url.isNullOrEmpty()) {
                    callback.onSuccess(obj.data?.firstOrNull()?.url ?: "")
                } else {
                    callback.onError(ERROR_MSG)
                }
            }
        }
        )
    }

    /**
     * 百度图片创作
     */
    fun getImgResult(message: BaiduImageRequestMessage?, callback: BaiduAiCallback) {
        if (message == null || message.prompt.isNullOrEmpty()) {
            callback.onError("请求参数为空")
            return
        }
        // Same request check and result mapping as getImgEditResult, sent to the creation call
        // instead of the edit call.
        BaiduServerApi.getBaiDuImgResult(message, object : OnResponseListener {
            override fun onError(
                errorCode: String?,
                errorMessage: String?,
                errorDetail: String?
            ) {
                if (errorMessage?.contains("unsafe") == true) {
                    callback.onError(ERROR_MSG_UNSAFE)
                } else {
                    callback.onError(ERROR_MSG)
                }
            }

            override fun onSuccess(obj: Any?) {
                if (obj is BaiduResultResponse && !obj.data?.firstOrNull()?.url.isNullOrEmpty()) {
                    callback.onSuccess(obj.data?.firstOrNull()?.url ?: "")
                } else {
                    callback.onError(ERROR_MSG)
                }
            }
        }
        )
    }

    /**
     * 百度文本创作
     */
    fun getTextResult(messages: List<YouMengRequestMessage>?, callback: BaiduAiCallback) {
        if (messages.isNullOrEmpty()) {
            callback.onError("请求参数为空")
            return
        }
        // Interpreting the response is left entirely to TextResultListener.
        YouMengServerApi.getBaiDuApiResult(
            messages,
            TextResultListener(callback)
        )
    }

    /**
     * 百度视频创作
     */
    fun getVideoResult(message: BaiduVideoRequestMessage?, callback: BaiduAiCallback) {
        if (message == null || message.content.isNullOrEmpty()) {
            callback.onError("请求参数为空")
            return
        }
        if (isGetNewVideo) {
            // Builds the new request from the old message. The first content item of type
            // "image_url" becomes a one-element image list, and the first of type "text" becomes
            // the prompt. For example, content [text "a cat", image_url u] becomes imageUrl [u]
            // and prompt "a cat". A missing image gives listOf(""), and a missing text gives an
            // empty prompt, which getVideoResultNew then rejects.
            getVideoResultNew(
                BaiduVideoRequestMessageNew(
                    videoModelNew, model_parameters =
                    BaiduVideoRequestMessageModelParameters(
                        imageUrl = message.content.filter { it.type == "image_url" }.firstOrNull()?.image_url?.url.run { this ?: "" }
                            .run { listOf(this) },
                        prompt = message.content.filter { it.type == "text" }.firstOrNull()?.text.run { this ?: "" },
                        addWatermark = message.watermark
                    )
                ),
                callback
            )
        } else {
            getVideoResultOld(message, callback)
        }
    }

    /**
     * 百度视频创作 新
     */
    fun getVideoResultNew(
        request: BaiduVideoRequestMessageNew?,
        callback: BaiduAiCallback
    ) {
        // Only the prompt is checked; an image list holding an empty string still goes to the
        // server.
        if (request == null || request.model_parameters.prompt.isNullOrEmpty()) {
            callback.onError("请求参数为空")
            return
        }
        BaiduServerApi.createBaiDuVideoMissionNew(request, object : OnResponseListener {
            override fun onError(
                errorCode: String?,
                errorMessage: String?,
                errorDetail: String?
            ) {
                if (errorMessage?.contains("unsafe") == true) {
                    callback.onError(ERROR_MSG_UNSAFE)
                } else {
                    callback.onError(ERROR_MSG)
                }

            }

            override fun onSuccess(obj: Any?) {
                // Success needs a first creation with a non-empty url, which is handed on.
                if (obj is BaiduVideoResponseNew && !obj.creations?.firstOrNull()?.url.isNullOrEmpty()) {
                    callback.onSuccess(obj.creations?.firstOrNull()?.url ?: "")
                } else {
                    callback.onError(ERROR_MSG)
                }
            }
        })
    }

    /**
     * 百度视频创作 旧
     */
    fun getVideoResultOld(message: BaiduVideoRequestMessage?, callback: BaiduAiCallback) {
        if (message == null || message.content.isNullOrEmpty()) {
            callback.onError("请求参数为空")
            return
        }
        BaiduServerApi.createBaiDuVideoMissionOld(message, object : OnResponseListener {
            override fun onError(
                errorCode: String?,
                errorMessage: String?,
                errorDetail: String?
            ) {
                if (errorMessage?.contains("unsafe") == true) {
                    callback.onError(ERROR_MSG_UNSAFE)
                } else {
                    callback.onError(ERROR_MSG)
                }
            }

            override fun onSuccess(obj: Any?) {
                // The old response carries a single video_url inside content rather than a
                // creations list.
                if (obj is BaiduVideoResponse && !obj.content?.video_url.isNullOrEmpty()) {
                    callback.onSuccess(obj.content?.video_url ?: "")
                } else {
                    callback.onError(ERROR_MSG)
                }
            }
        })
    }

    /**
     * 百度语音
     */
    fun getAudioResult(request: BaiduAudioRequest?, callback: BaiduAiCallback) {
        if (request == null || request.tex.isNullOrEmpty()) {
            callback.onError("请求参数为空")
            return
        }
        // Result handling for speech is left to AudioResultListener.
        BaiduServerApi.getBaiduAudio(request, AudioResultListener(callback))
    }

    /**
     * 上传图片到百度(内容审核) 优先传返回图片对应的base64
     */
    fun uploadImage(
        path: String,
        onError: ((String) -> Unit)? = null,
        onSuccess: (String) -> Unit
    ) {
        // An empty path reports ERROR_MSG at once on the caller's thread, unlike later failures,
        // which arrive through MainHandler.
        if (path.isEmpty()) {
            onError?.invoke(ERROR_MSG)
            return
        }
        if (path.startsWith("content://")) {
            thread {
                try {
                    //处理content
                    //1.保存文件到本地
                    val application = AiSdk.application!!
                    // The non-null assertions on application and externalCacheDir throw on null,
                    // and that exception is caught below.
                    val file = File(
                        application.externalCacheDir!!.absolutePath + File.separator + System.currentTimeMillis() + ".png"
                    )
                    file.createNewFile()
                    val contentResolver = application.contentResolver
                    // If openInputStream returns null, nothing is copied and the empty file is
                    // still passed on.
                    val inputStream = contentResolver.openInputStream(Uri.parse(path))
                    inputStream?.use { input ->
                        FileOutputStream(file).use { output ->
                            input.copyTo(output)
                        }
                    }
                    val imgPath = file.absolutePath
                    uploadImageInCache(imgPath, true, onError, onSuccess)
                } catch (e: Exception) {
                    // A URI that cannot be read, or no external cache, ends in the busy message.
                    MainHandler.getInstance().post { onError?.invoke(ERROR_MSG) }
                }
            }
        } else {
            // A plain path also goes to a worker thread, so file reading, encoding and the audit
            // request run off the caller's thread.
            thread {
                uploadImageInCache(path, false, onError, onSuccess)
            }
        }
    }

    /**
     * Runs entirely on the calling thread; only its results are posted to the main thread, and an
     * empty path is reported directly.
     */
    fun uploadImageInCache(
        path: String,
        isCache: Boolean = false,
        onError: ((String) -> Unit)? = null,
        onSuccess: (String) -> Unit
    ) {
        if (path.isEmpty()) {
            onError?.invoke(ERROR_MSG)
            return
        }
        // When the init hook is null or does not allow image checks, the image is encoded with its
        // data-URI prefix and returned without audit. A null result from the encoder is delivered
        // to onSuccess as an empty string, not as an error.
        if (AiSdk.aiInit?.canImageCheck() != true) {
            // 10 * 1024 * 1024 = 10,485,760 bytes is the size limit passed to the encoder, the
            // same limit as on the audit path.
            val base64 = ImageToBase64Utils.convertToBase64WithMaxSize(
                File(path),
                maxSizeInBytes = 10 * 1024 * 1024,
                includePrefix = true
            ) ?: ""
            MainHandler.getInstance().post {
                run {
                    onSuccess.invoke(base64)
                    // The temporary copy is deleted only when isCache is true and only after the
                    // callback, and runCatching swallows any delete failure.
                    if (isCache) {
                        runCatching { File(path).delete() }
                    }
                }
            }
        } else {
            val file = File(path)
            // The audit path encodes without a prefix because imgAudit receives the raw base64.
            // newBase adds the prefix back for the caller, using the detected MIME type or
            // image/jpeg when none is found; a file typed image/png gives
            // "data:image/png;base64,...".
            val base64 = ImageToBase64Utils.convertToBase64WithMaxSize(
                file,
                maxSizeInBytes = 10 * 1024 * 1024,
                includePrefix = false
            )
            val newBase = "data:${ImageToBase64Utils.getImageMimeType(file) ?: "image/jpeg"};base64,$base64"
            BaiduTokenServerApi.imgAudit(base64, object : OnResponseListener {
                override fun onError(
                    errorCode: String?,
                    errorMessage: String?,
                    errorDetail: String?
                ) {
                    // Any audit failure becomes ERROR_MSG on the main thread, and the cached copy
                    // is still removed.
                    MainHandler.getInstance()
                        .post {
                            run {
                                onError?.invoke(ERROR_MSG)
                                if (isCache) {
                                    runCatching { File(path).delete() }
                                }
                            }
                        }
                }

                override fun onSuccess(obj: Any?) {
                    MainHandler.getInstance().post {
                        run {
                            // conclusionType: "1" 合规, "2" 不合规
                            if (obj is BaiduImageAuditResponse) {
                                // Only "1" hands back the prefixed image; "2" returns the
                                // rejection message and any other value returns ERROR_MSG.
                                if (obj.conclusionType == "1") {
                                    onSuccess.invoke(newBase)
                                } else if (obj.conclusionType == "2") {
                                    onError?.invoke("图片不合规,请重新选择")
                                } else {
                                    onError?.invoke(ERROR_MSG)
                                }
                            }
                            // Cleanup runs whatever the audit outcome, after the callback has been
                            // invoked.
                            if (isCache) {
                                runCatching { File(path).delete() }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Lambda-callback variant: every failure collapses to ERROR_MSG and only a
     * BaiduImageToTextResponse reaches onSuccess.
     */
    fun getImageToText(
        request: BaiduImageToTextRequest?,
        onError: ((String) -> Unit)? = null,
        onSuccess: (BaiduImageToTextResponse) -> Unit
    ) {
        if (request == null || request.messages.isNullOrEmpty()) {
            onError?.invoke("请求参数为空")
            return
        }
        // Image-to-text goes through getBaiDuChatCompletions, not the getBaiDuTextChatCompletions
        // call used by getBaiduTextChat.
        BaiduServerApi.getBaiDuChatCompletions(request, onResponse = object :
            OnResponseListener {
            override fun onError(
                errorCode: String?,
                errorMessage: String?,
                errorDetail: String?
            ) {
                onError?.invoke(ERROR_MSG)
            }

            override fun onSuccess(obj: Any?) {
                if (obj is BaiduImageToTextResponse) {
                    onSuccess(obj)
                } else {
                    onError?.invoke(ERROR_MSG)
                }
            }
        })
    }

    /**
     * Listener variant of the same call, with response handling left to ImageToTextListener.
     */
    fun getImageToText(request: BaiduImageToTextRequest?, callback: BaiduAiCallback) {
        if (request == null || request.messages.isNullOrEmpty()) {
            callback.onError("请求参数为空")
            return
        }
        BaiduServerApi.getBaiDuChatCompletions(request, ImageToTextListener(callback))
    }

    /**
     * 视频创作 新
     */
    fun getVideoResult(
        request: BaiduVideoRequestMessageNew?,
        callback: BaiduAiCallback
    ) {
        // Overwrites any model the caller set with videoModelNew; a null request skips this and is
        // then rejected by getVideoResultNew.
        request?.model = videoModelNew
        return getVideoResultNew(request, callback)
    }
}
