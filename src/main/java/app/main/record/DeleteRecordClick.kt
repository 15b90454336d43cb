/*
 * On click, shows a delete confirmation dialog with a title and message and hands it a
 * DeleteLaunchAction; this listener deletes nothing itself.
 */
package app.main.record

import android.view.View
import app.dialog.DeleteDialog
import com.elvizo.aiznyyth.ui.record.CallDetailActivity

class DeleteRecordClick(private val activity: CallDetailActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val dialog = DeleteDialog(activity)
        dialog.show("删除这条通话记录？", "删除后，录音与转写文字将同时移除，\n且无法恢复。", DeleteLaunchAction(activity))
    }
}
