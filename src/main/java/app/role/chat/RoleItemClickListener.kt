package app.role.chat

import android.view.View
import com.elvizo.aiznyyth.bean.LoverItem
import com.elvizo.aiznyyth.ui.role.RoleAdapter

class RoleItemClickListener(
    private val adapter: RoleAdapter,
    private val item: LoverItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Does nothing when the adapter has no call listener.
        adapter.callListener?.invoke(item)
    }
}
