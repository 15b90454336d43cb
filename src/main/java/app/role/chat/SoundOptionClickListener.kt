/*
 * Forwards the clicked sound option to the adapter's onSoundSelected callback and does nothing
 * when that callback is unset.
 */
package app.role.chat

import android.view.View
import com.elvizo.aiznyyth.ui.role.SoundOptionAdapter

class SoundOptionClickListener(
    private val adapter: SoundOptionAdapter,
    private val item: SoundOption
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onSoundSelected?.invoke(item)
    }
}
