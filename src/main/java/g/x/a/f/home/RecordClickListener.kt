/*
 * Opens a call record's detail: without login it goes to the login flow, otherwise AiClick.idCheck
 * receives a LaunchDetailAction that holds this record, the launcher and the context.
 */
package g.x.a.f.home

import android.view.View
import app.db.CallRecord
import app.main.record.LaunchDetailAction
import com.elvizo.aiznyyth.ui.home.HomeFragment
import com.galrozo.aiagent.utils.AiClick

class RecordClickListener(private val fragment: HomeFragment, private val record: CallRecord) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val mContext = fragment.requireContext()
        val launcher = fragment.activityLauncher
        if (!AiClick.isLogin(mContext)) {
            AiClick.toLogin(mContext)
        } else {
            AiClick.idCheck(
                mContext, LaunchDetailAction(
                    launcher,
                    mContext, record
                )
            )
        }
    }
}
