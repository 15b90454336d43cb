package app.main.record

import android.graphics.Color
import android.view.View
import com.elvizo.aiznyyth.databinding.ActivityCallDetailBinding
import com.elvizo.aiznyyth.ui.record.CallDetailActivity

class ShowFirstTabClick(private val activity: CallDetailActivity) : View.OnClickListener {
    /**
     * Highlights the first tab with white text on the selected background and dims the second. 8
     * is View.GONE and 0 is View.VISIBLE.
     */
    override fun onClick(view: View) {
        (activity.mViewDataBinding as ActivityCallDetailBinding).tvFirstTab.setBackgroundResource(2131232073) // selected tab background
        (activity.mViewDataBinding as ActivityCallDetailBinding).tvFirstTab.setTextColor(-1)
        (activity.mViewDataBinding as ActivityCallDetailBinding).tvSecondTab.setBackground(null)
        (activity.mViewDataBinding as ActivityCallDetailBinding).tvSecondTab.setTextColor(Color.parseColor("#66706B"))
        (activity.mViewDataBinding as ActivityCallDetailBinding).layoutSecondTab.setVisibility(8)
        (activity.mViewDataBinding as ActivityCallDetailBinding).layoutFirstTab.setVisibility(0)
    }
}
