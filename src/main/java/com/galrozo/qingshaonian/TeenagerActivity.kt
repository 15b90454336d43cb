/*
 * Reads the daily minutes from a radio group and opens SetPasswordActivity in set mode to turn
 * teen mode on. When that screen returns RESULT_OK, this one passes RESULT_OK on and finishes; any
 * other result leaves it open.
 */
package com.galrozo.qingshaonian

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.elvizo.aiznyyth.R

/**
 * Teen-mode set-up: the daily minutes are chosen here; SetPasswordActivity sets the password and
 * turns teen mode on.
 */
class TeenagerActivity : AppCompatActivity() {
    /**
     * Registered as a field initialiser, so it exists before the activity starts, as the result
     * API requires.
     */
    private val passwordLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.qsn_activity_teenager)
        val minutesGroup = findViewById<RadioGroup>(R.id.qsn_rg_minutes)
        findViewById<View>(R.id.qsn_btn_open).setOnClickListener {
            val intent = Intent(this, SetPasswordActivity::class.java)
            intent.putExtra("isSet", true)
            intent.putExtra("isTeenager", false)
            // Each option carries its minutes in its tag.
            intent.putExtra("max_minutes", findViewById<View>(minutesGroup.checkedRadioButtonId).tag.toString().toLong())
            passwordLauncher.launch(intent)
        }
    }
}
