/*
 * Builds and shows the speed picker: it inflates a five-row popup, marks the row that matches the
 * fragment's currentSpeed, and gives each row a SpeedItemClickListener that applies its index and
 * dismisses this same popup. A new PopupWindow is created on every click.
 */
package g.x.a.f.home

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import app.util.ScreenUtils
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.ui.home.HomeFragment

class SpeedMenuClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val inflater = LayoutInflater.from(fragment.requireContext())
        val popupView = inflater.inflate(R.layout.ttsspeed, null)
        // The popup is 180dp wide, wraps its height and is focusable, so it takes input while
        // shown.
        val popupWindow = PopupWindow(
            popupView,
            ScreenUtils.dp2px(fragment.requireContext(), 180f),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // Together with the non-null background, this lets a touch outside the popup dismiss it.
        popupWindow.isOutsideTouchable = true

        // Initialize speed items
        val speedItems = listOf(
            popupView.findViewById<LinearLayout>(R.id.speed_option_1),
            popupView.findViewById<LinearLayout>(R.id.speed_option_2),
            popupView.findViewById<LinearLayout>(R.id.speed_option_3),
            popupView.findViewById<LinearLayout>(R.id.speed_option_4),
            popupView.findViewById<LinearLayout>(R.id.speed_option_5)
        )
        
        val speedIcons = listOf(
            popupView.findViewById<ImageView>(R.id.iv_check_1),
            popupView.findViewById<ImageView>(R.id.iv_check_2),
            popupView.findViewById<ImageView>(R.id.iv_check_3),
            popupView.findViewById<ImageView>(R.id.iv_check_4),
            popupView.findViewById<ImageView>(R.id.iv_check_5)
        )

        // Mark the current speed
        for (i in speedItems.indices) {
            // Example: a currentSpeed of 2 highlights the third row and shows its check icon while
            // the other four rows are cleared; a value outside 0 to 4 leaves every row unmarked.
            if (i == fragment.currentSpeed) {
                speedItems[i].setBackgroundResource(R.drawable.speed_selected_bg)
                speedIcons[i].setVisibility(View.VISIBLE)
            } else {
                speedItems[i].setBackground(null)
                speedIcons[i].setVisibility(View.GONE)
            }
        }

        // Set click listeners for speed items
        for ((index, item) in speedItems.withIndex()) {
            // The list index is the speed index, so the row order must match the order of the
            // fragment's speedLabels.
            item.setOnClickListener(SpeedItemClickListener(fragment, index, popupWindow))
        }

        // 显示弹出窗口
        popupWindow.showAsDropDown(view, -30, 10) // 向左偏移30px和向下偏移10px
    }
}
