package com.galrozo.ailibrary

import android.content.Context

/**
 * Implemented by the host app and handed to AiSdk.init.
 */
interface AiInit {

    fun getUserId(): String?

    //是否已实名
    fun isChecked(context: Context): Boolean

    //是否审核上传的图片
    fun canImageCheck(): Boolean

    //敏感词
    fun getMySensitiveWord(): List<String?>
}
