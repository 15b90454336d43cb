/*
 * Applies the chosen speed: it stores the index on the fragment, persists it under
 * key_current_speed_index, shows the matching label and closes the popup.
 */
package app.role.chat

import android.view.View
import android.widget.PopupWindow
import com.elvizo.aiznyyth.ui.role.RoleFragment
import app.common.lib.core.utils.PrefsUtils

class RoleSpeedOptionListener(
    private val fragment: RoleFragment,
    private val speedIndex: Int,
    private val popupWindow: PopupWindow
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.speedIndex = speedIndex
        PrefsUtils.putInt(fragment.requireContext(), "key_current_speed_index", fragment.speedIndex)
        // speedLabels needs an entry for every option index, or this lookup throws.
        fragment.mViewDataBinding.textLabelA.text = fragment.speedLabels[fragment.speedIndex]
        popupWindow.dismiss()
    }
}
