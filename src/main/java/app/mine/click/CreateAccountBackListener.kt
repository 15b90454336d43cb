/*
 * Treats a click as a back press on the account-creation screen, so the screen's normal back
 * handling runs.
 */
package app.mine.click

import android.view.View
import com.elvizo.aiznyyth.ui.mine.CreateAccountActivity

class CreateAccountBackListener(val activity: CreateAccountActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
