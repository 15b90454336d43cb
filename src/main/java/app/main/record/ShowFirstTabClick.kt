/*
 * Click listener that switches the detail screen to its first tab by restyling both tab labels and
 * swapping which content layout is visible.
 */
package app.main.record

import android.graphics.Color
import android.view.View
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.ui.record.CallDetailActivity

class ShowFirstTabClick(private val activity: CallDetailActivity) : View.OnClickListener {
    /**
     * Highlights the first tab with white text on the selected background and dims the second.
     */
    override fun onClick(view: View) {
        activity.mViewDataBinding.tvFirstTab.setBackgroundResource(R.drawable.bg_tab_selected)
        activity.mViewDataBinding.tvFirstTab.setTextColor(Color.WHITE)
        activity.mViewDataBinding.tvSecondTab.setBackground(null)
        activity.mViewDataBinding.tvSecondTab.setTextColor(Color.parseColor("#66706B"))
        // Only visibility is toggled here; neither layout is rebuilt, so each one keeps whatever
        // content it already held.
        activity.mViewDataBinding.layoutSecondTab.setVisibility(View.GONE)
        activity.mViewDataBinding.layoutFirstTab.setVisibility(View.VISIBLE)
    }
}
