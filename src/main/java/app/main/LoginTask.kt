/*
 * Finishes login on the main thread. It clears YouMengNet, parses the JSON into LoginInfo, saves
 * the token, sets the SDK user id, then requests user info. A null response only clears, leaving
 * the saved token and the user id untouched.
 */
package app.main

import android.content.Context
import android.content.SharedPreferences
import app.dialog2.GsonHolder
import com.elvizo.aiznyyth.MyApplication
import com.elvizo.aiznyyth.bean.LoginInfo
import com.elvizo.aiznyyth.ui.MainActivity
import com.galrozo.ailibrary.AiSdk
import com.galrozo.ailibrary.net.YouMengNet
import com.galrozo.ailibrary.net.YouMengServerApi

/**
 * 在主线程更新数据
 *
 */

class LoginTask(val response: Any?, val activity: MainActivity) : Runnable {

    override fun run() {
        // The result must be a String or null; any other type throws ClassCastException here.
        val json = response as String?
        YouMengNet.get().clear()
        if (json != null) {
            val info: LoginInfo = GsonHolder.gson.fromJson(json, LoginInfo::class.java)
            val context: Context = MyApplication.getInstance()
            val editor: SharedPreferences.Editor =
                context.getSharedPreferences("JUZHEN_Account_DATA", 0).edit()
            editor.putString("token", info.authorization)
            editor.commit()
            // Set before getUserInfo, which reads AiSdk.userId; UserInfoListener stores that
            // call's result in AiSdk.userInfo.
            AiSdk.userId = info.userId
            YouMengServerApi.getUserInfo(AiSdk.userId, UserInfoListener())
        }
    }
}
