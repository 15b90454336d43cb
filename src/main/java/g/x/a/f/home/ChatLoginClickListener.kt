/*
 * Sends a logged-out user to login; a logged-in user goes through AiClick.idCheck with an
 * OpenRecordAction that holds the fragment's activityLauncher and context.
 */
package g.x.a.f.home

import android.view.View
import app.main.record.OpenRecordAction
import com.elvizo.aiznyyth.ui.home.HomeFragment
import com.galrozo.aiagent.utils.AiClick

class ChatLoginClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val mContext = fragment.requireContext()
        val launcher = fragment.activityLauncher
        if (!AiClick.isLogin(mContext)) {
            AiClick.toLogin(mContext)
        } else {
            AiClick.idCheck(
                mContext, OpenRecordAction(
                    launcher,
                    mContext
                )
            )
        }
    }
}
