/*
 * When the user confirms the teenager-mode dialog, opens TeenagerActivity from the main activity;
 * no other dialog outcome is handled in this class.
 */
package app.main

import android.content.Intent
import com.elvizo.aiznyyth.ui.MainActivity
import com.galrozo.qingshaonian.TeenagerActivity
import com.galrozo.qingshaonian.dialog.TeenagerDialog

class TeenagerModeListener(val activity: MainActivity) : TeenagerDialog.Listener {

    override fun onConfirm() {
        val intent = Intent(activity, TeenagerActivity::class.java)
        activity.startActivity(intent)
    }
}
