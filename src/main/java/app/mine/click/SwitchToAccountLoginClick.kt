/*
 * Replaces LoginActivity with the account login screen: it starts the new screen and then finishes
 * itself, so back does not return here.
 */
package app.mine.click

import android.content.Intent
import android.view.View
import com.elvizo.aiznyyth.ui.mine.LoginAccountNewActivity
import com.elvizo.aiznyyth.ui.mine.LoginActivity

class SwitchToAccountLoginClick(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, LoginAccountNewActivity::class.java))
        activity.finish()
    }
}
