/*
 * Starts LoginActivity and finishes the current screen, so going back from LoginActivity does not
 * return here; the clicked view is unused.
 */
package app.mine.click

import android.content.Intent
import android.view.View
import com.elvizo.aiznyyth.ui.mine.LoginAccountNewActivity
import com.elvizo.aiznyyth.ui.mine.LoginActivity

class SwitchToPhoneLoginClick(private val activity: LoginAccountNewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, LoginActivity::class.java))
        activity.finish()
    }
}
