/*
 * Applies one speed choice from the popup: it stores the index, saves it to preferences, shows its
 * label, then closes the popup.
 */
package g.x.a.f.home

import android.view.View
import android.widget.PopupWindow
import app.common.lib.core.utils.PrefsUtils
import com.elvizo.aiznyyth.ui.home.HomeFragment

class SpeedItemClickListener(
    private val fragment: HomeFragment,
    private val speedIndex: Int,
    private val popupWindow: PopupWindow
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.currentSpeed = speedIndex

        // 保存选中的速度索引
        PrefsUtils.putInt(fragment.requireContext(), "key_current_speed_index", fragment.currentSpeed)

        // 更新速度显示文本
        fragment.mViewDataBinding.tvSpeed.setText(fragment.speedLabels.get(fragment.currentSpeed))

        // The index is used directly in speedLabels, so that list needs an entry for every popup
        // row.
        popupWindow.dismiss()
    }
}
