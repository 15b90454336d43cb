/*
 * Forwards a click to the account login screen's onBackPressed, the same path the system back key
 * takes.
 */
package app.mine.click

import android.view.View
import com.elvizo.aiznyyth.ui.mine.LoginAccountNewActivity

class BackPressClick(private val activity: LoginAccountNewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
