/*
 * Shows every string of the result list as an image in a vertical scrolling column, one ImageView
 * per result in list order. Each image is loaded on its own background thread, either by decoding
 * a base64 data URI or by downloading the url with one shared OkHttpClient, and is then set on the
 * main thread.
 */
package com.galrozo.aiagent.ui

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import com.galrozo.aiagent.bean.MakeInfo
import com.galrozo.aiagent.utils.ImgResultFinishOnError
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.concurrent.thread

/**
 * Shows the generated images (urls or data URIs); closes when one can't be loaded.
 */
class ImgResultActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val results = intent.getStringArrayListExtra(EXTRA_RESULTS).orEmpty()
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(list) })
        if (results.isEmpty()) {
            ImgResultFinishOnError(this)()
            return
        }
        val client = OkHttpClient()
        for (url in results) {
            // The view is added before its load starts, so the images keep list order whatever
            // order the downloads finish in.
            val imageView = ImageView(this).apply { adjustViewBounds = true }
            list.addView(imageView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            thread {
                val bytes = runCatching {
                    if (url.startsWith("data:")) {
                        // For "data:image/png;base64,AAAA" only "AAAA", the part after the first
                        // comma, is decoded; the media type is ignored.
                        Base64.decode(url.substringAfter(","), Base64.DEFAULT)
                    } else {
                        client.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
                    }
                }.getOrNull()
                // decodeByteArray returns null for bytes that are not an image, such as an HTTP
                // error page, which then takes the same path as a failed download.
                val bitmap = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                runOnUiThread {
                    if (bitmap == null) {
                        // A single image that fails closes the whole screen, even when the others
                        // loaded.
                        ImgResultFinishOnError(this)()
                    } else {
                        imageView.setImageBitmap(bitmap)
                    }
                }
            }
        }
    }

    companion object {
        fun start(activity: Activity, makeInfo: MakeInfo) = startResult(activity, ImgResultActivity::class.java, makeInfo)
    }
}
