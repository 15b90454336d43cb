/*
 * Lists, for each permission in a fixed map, whether the app holds it, and opens this app's
 * details page in system settings where the user can change it. The text is rebuilt in onResume,
 * not onCreate, so coming back from system settings shows the new state.
 */
package com.elvizo.aiznyyth.ui.sdkInfo

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.elvizo.aiznyyth.R

/**
 * Privacy settings: the state of each permission the app asks for, and a way to the system settings to change it.
 */
class SecretSettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_secret_setting)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_open_settings).setOnClickListener {
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
        }
    }

    override fun onResume() {
        super.onResume()
        // linkedMapOf keeps insertion order, so the lines appear in the order written here.
        val permissions = linkedMapOf("麦克风" to Manifest.permission.RECORD_AUDIO,
            "存储" to Manifest.permission.READ_EXTERNAL_STORAGE)
        findViewById<TextView>(R.id.tv_permission_list).text = permissions.entries.joinToString("\n") {
            // Each permission is checked again on every resume, and any answer other than
            // PERMISSION_GRANTED reads as off; the entries become one line each, joined by
            // newlines.
            val granted = ContextCompat.checkSelfPermission(this, it.value) == PackageManager.PERMISSION_GRANTED
            it.key + "权限：" + if (granted) "已开启" else "未开启"
        }
    }
}
