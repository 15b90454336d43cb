package app.dialog2

import app.network.ApiResponse
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JsonResponseCallback(
    private val callback: (success: Boolean, message: String?) -> Unit
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        callback.invoke(false, t.message)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Any status other than 200, including other 2xx codes, fails with the HTTP message.
        if (response.code() != 200) {
            callback.invoke(false, response.message())
            return
        }

        // string() consumes the body, so it can be read only once.
        val body = response.body()?.string()
        if (body.isNullOrEmpty()) {
            callback.invoke(false, "响应为空")
            return
        }

        // Parse errors report a fixed message instead of throwing; only body code 100 counts as
        // success. The callback runs outside the parse, so its own errors are not taken for one.
        runCatching<ApiResponse<Any?>> {
            val token: Type = ResponseTypeToken().type
            GsonHolder.gson.fromJson<ApiResponse<Any?>>(body, token)
        }.onSuccess { apiResp ->
            if (apiResp.code == 100) {
                callback.invoke(true, null)
            } else {
                callback.invoke(false, apiResp.message)
            }
        }.onFailure {
            callback.invoke(false, "登录数据解析失败")
        }
    }

    class ResponseTypeToken : TypeToken<ApiResponse<Any?>>()
}
