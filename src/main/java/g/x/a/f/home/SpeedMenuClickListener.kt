package g.x.a.f.home

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import app.util.ScreenUtils
import com.elvizo.aiznyyth.ui.home.HomeFragment

class SpeedMenuClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val context_inflater = LayoutInflater.from(fragment.requireContext())
        // The popup view has no parent, so the window gives it its size: 180dp wide, height
        // wrapping content.
        val popupView = context_inflater.inflate(2131558966, null)
        // The final true makes the popup focusable, so it takes touches and the back key.
        val popupWindow = PopupWindow(
            popupView,
            ScreenUtils.dp2px(fragment.requireContext(), 180f),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // Works with the transparent background above, so a touch outside the popup dismisses it.
        popupWindow.isOutsideTouchable = true

        // Initialize speed items
        val speedItemsAddr = listOf(
            popupView.findViewById<LinearLayout>(2131363172),
            popupView.findViewById<LinearLayout>(2131363173),
            popupView.findViewById<LinearLayout>(2131363174),
            popupView.findViewById<LinearLayout>(2131363175),
            popupView.findViewById<LinearLayout>(2131363176)
        )
        
        // Icon i belongs to row i; both lists must stay the same length and order.
        val speedIcons = listOf(
            popupView.findViewById<ImageView>(2131362373),
            popupView.findViewById<ImageView>(2131362374),
            popupView.findViewById<ImageView>(2131362375),
            popupView.findViewById<ImageView>(2131362376),
            popupView.findViewById<ImageView>(2131362377)
        )

        // Mark the current speed
        for (i in speedItemsAddr.indices) {
            // If currentSpeed is outside 0..4, every row is left unmarked.
            if (i == fragment.currentSpeed) {
                speedItemsAddr[i].setBackgroundResource(2131231428)
                speedIcons[i].setVisibility(0)
            } else {
                speedItemsAddr[i].setBackground(null)
                speedIcons[i].setVisibility(8)
            }
        }

        // Set click listeners for speed items
        for ((index, item) in speedItemsAddr.withIndex()) {
            // Each row keeps its own index, which becomes currentSpeed when tapped.
            item.setOnClickListener(SpeedItemClickListener(fragment, index, popupWindow))
        }

        // 显示弹出窗口
        popupWindow.showAsDropDown(view, -30, 10) // 向左偏移30px和向下偏移10px
    }
}
