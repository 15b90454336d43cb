/*
 * Click listener that switches the detail screen to its second tab, restyling both tab labels,
 * then showing the second content layout while hiding the first.
 */
package app.main.record

import android.graphics.Color
import android.view.View
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.ui.record.CallDetailActivity

class ShowSecondTabClick(private val activity: CallDetailActivity) : View.OnClickListener {
    /**
     * Mirror of ShowFirstTabClick; keep both in step, since each resets exactly what the other
     * sets.
     */
    override fun onClick(view: View) {
        activity.mViewDataBinding.tvSecondTab.setBackgroundResource(R.drawable.bg_tab_selected)
        activity.mViewDataBinding.tvSecondTab.setTextColor(Color.WHITE)
        activity.mViewDataBinding.tvFirstTab.setBackground(null)
        activity.mViewDataBinding.tvFirstTab.setTextColor(Color.parseColor("#66706B"))
        activity.mViewDataBinding.layoutSecondTab.setVisibility(View.VISIBLE)
        // GONE rather than INVISIBLE makes the hidden layout give up its space in the parent as
        // well as disappear.
        activity.mViewDataBinding.layoutFirstTab.setVisibility(View.GONE)
    }
}
