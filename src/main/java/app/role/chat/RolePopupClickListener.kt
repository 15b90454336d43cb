/*
 * Builds and shows a speed picker popup below the clicked view. It inflates the layout and pairs
 * five option rows with five check icons by index. The row equal to the fragment's speedIndex gets
 * the selected background and a visible check. Each row gets a RoleSpeedOptionListener that saves
 * its index and dismisses this same popup.
 */
package app.role.chat

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.view.isVisible
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.ui.role.RoleFragment
import app.util.ScreenUtils

class RolePopupClickListener(private val fragment: RoleFragment) : View.OnClickListener {
    override fun onClick(anchorView: View) {
        val popupView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.ttsspeed, null)
        // The width is 180 dp converted to pixels and the height wraps the content; focusable true
        // lets the popup take input.
        val popupWindow = PopupWindow(
            popupView,
            ScreenUtils.dp2px(fragment.requireContext(), 180f),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            // The transparent background keeps the layout's own drawing visible while a background
            // drawable is still set.
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            isOutsideTouchable = true
        }
        // Both lists must keep the same order and length, because speedChecks[index] is looked up
        // with the row's index.
        val speedLayouts = listOf<LinearLayout>(
            popupView.findViewById(R.id.speed_option_1),
            popupView.findViewById(R.id.speed_option_2),
            popupView.findViewById(R.id.speed_option_3),
            popupView.findViewById(R.id.speed_option_4),
            popupView.findViewById(R.id.speed_option_5)
        )
        val speedChecks = listOf<ImageView>(
            popupView.findViewById(R.id.iv_check_1),
            popupView.findViewById(R.id.iv_check_2),
            popupView.findViewById(R.id.iv_check_3),
            popupView.findViewById(R.id.iv_check_4),
            popupView.findViewById(R.id.iv_check_5)
        )
        // Highlight the current speed and let each option select its own index
        speedLayouts.forEachIndexed { index, layout ->
            if (index == fragment.speedIndex) {
                // When speedIndex is outside 0..4, no row is highlighted and every check stays
                // hidden.
                layout.setBackgroundResource(R.drawable.speed_selected_bg)
                speedChecks[index].isVisible = true
            } else {
                layout.background = null
                speedChecks[index].isVisible = false
            }
            layout.setOnClickListener(RoleSpeedOptionListener(fragment, index, popupWindow))
        }
        // The offsets are in pixels: 30 to the left and 10 below the anchor's bottom-left corner.
        popupWindow.showAsDropDown(anchorView, -30, 10)
    }
}
