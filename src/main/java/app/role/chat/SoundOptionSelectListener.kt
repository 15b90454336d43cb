/*
 * Selection is tracked by option name, not by position, and notifyDataSetChanged rebinds every row
 * to show it.
 */
package app.role.chat

import android.view.View
import com.elvizo.aiznyyth.ui.role.SoundOptionAdapter

class SoundOptionSelectListener(
    private val adapter: SoundOptionAdapter,
    private val item: SoundOption
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.selectedName = item.name
        adapter.notifyDataSetChanged()
    }
}
