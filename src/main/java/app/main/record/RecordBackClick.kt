/*
 * Click listener that closes the record list screen by finishing its activity.
 */
package app.main.record

import android.view.View
import com.elvizo.aiznyyth.ui.record.RecordActivity

class RecordBackClick(private val activity: RecordActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
