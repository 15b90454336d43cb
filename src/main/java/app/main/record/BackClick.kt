/*
 * Click listener that closes the call detail screen by finishing its activity.
 */
package app.main.record

import android.view.View
import com.elvizo.aiznyyth.ui.record.CallDetailActivity

class BackClick(private val activity: CallDetailActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
