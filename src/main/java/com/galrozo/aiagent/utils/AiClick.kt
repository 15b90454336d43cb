package com.galrozo.aiagent.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.galrozo.aiagent.AiAgentSdk
import com.galrozo.ailibrary.utils.IDCheckUtil

/**
 * Gates of the AI functions: login, real name and the use quota, all answered by the host's
 * AiAgentInit.
 */
object AiClick {

    val aiTypeChat = "chat"
    val aiTypeImage = "image"
    val aiTypeVideo = "video"
    val aiTypeVoice = "voice"

    fun isLogin(context: Context): Boolean = AiAgentSdk.aiAgentInit?.isLogin(context) == true

    fun toLogin(context: Context) {
        val intent = Intent(context, AiAgentSdk.aiAgentInit!!.loginClass())
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Runs onPass at once for a checked user, else after the ID-card check has passed.
     */
    fun idCheck(context: Context, onPass: () -> Unit) {
        if (IDCheckUtil.isChecked(context)) {
            onPass()
        } else {
            IDCheckUtil.showIdCardDialog(context, onPass)
        }
    }

    /**
     * The host's answer; with a type the host counts one use of it.
     */
    fun canUse(context: Context, type: String? = null): Boolean = AiAgentSdk.aiAgentInit?.canUse(context, type) == true
}
