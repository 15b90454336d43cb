package com.galrozo.ailibrary

import android.app.Application
import android.content.Context
import app.main.UserInfoListener
import com.galrozo.ailibrary.bean.UserInfo
import com.galrozo.ailibrary.net.YouMengServerApi

/**
 * Account state of the AI library. userId is kept in preferences, so a later start that still
 * has its token asks for the same user's info.
 */
object AiSdk {

    var application: Application? = null

    var aiInit: AiInit? = null

    internal var flavor: String = ""

    var oaId: String = ""

    var userInfo: UserInfo? = null

    var userId: String? = null
        set(value) {
            field = value
            application?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.edit()?.putString("userId", value)?.apply()
        }

    private const val PREFS = "ai_sdk"

    fun init(application: Application, flavor: String, aiInit: AiInit) {
        this.application = application
        this.flavor = flavor
        this.aiInit = aiInit
        userId = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("userId", null)
    }

    /**
     * Fetches the user info again; an error keeps the earlier value.
     */
    fun refreshUserInfo() {
        YouMengServerApi.getUserInfo(userId, UserInfoListener())
    }
}
