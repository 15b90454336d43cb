package com.galrozo.ailibrary

import android.app.Application
import com.galrozo.aiagent.AiAgentSdk
import com.galrozo.aiagent.utils.AudioPlayerHelper
import com.galrozo.aiagent.utils.SpeakListenerHelper
import com.galrozo.ailibrary.net.OnResponseListener
import com.galrozo.ailibrary.net.YouMengNet
import com.galrozo.ailibrary.net.YouMengServerApi
import com.google.gson.JsonParser
import org.robolectric.RuntimeEnvironment
import testing.AppFlow

/** A callback that keeps what it got. */
class Got : BaiduAiCallback {
    var ok: String? = null
    var err: String? = null
    override fun onSuccess(result: String) { ok = result }
    override fun onError(msg: String) { err = msg }
    val done get() = ok != null || err != null
}

/** Runs the main looper, 10 ms at a time, until done (server answers arrive from other threads). */
fun await(done: () -> Boolean) = AppFlow.until(10, done)

fun await(got: Got): Got = got.also { await { it.done } }

/** The device logged in on the stand-in server and its token stored, as MainActivity's login does. */
fun startAi(): Application {
    val app = RuntimeEnvironment.getApplication()
    AiSdk.oaId = "device-test"
    var login: String? = null
    YouMengServerApi.login(object : OnResponseListener {
        override fun onError(errorCode: String?, errorMessage: String?, errorDetail: String?) { login = "" }
        override fun onSuccess(obj: Any?) { login = obj as String }
    })
    await { login != null }
    val json = JsonParser.parseString(login).asJsonObject
    app.getSharedPreferences("JUZHEN_Account_DATA", 0).edit().putString("token", json["authorization"].asString).commit()
    YouMengNet.get().clear()
    AiSdk.userId = json["userId"].asString
    return app
}

/** Drops what the AI library keeps in statics, so that it does not reach the next test. */
fun finishAi() {
    YouMengNet.get().clear()
    AiSdk.userInfo = null
    AiAgentSdk.onAiResultJump = null
    AiAgentSdk.onAiMakeEnd = null
    AudioPlayerHelper.getInstance().release()
    SpeakListenerHelper.stop()
}
