package app.main.record

import android.graphics.Color
import android.view.View
import com.elvizo.aiznyyth.databinding.ActivityCallDetailBinding
import com.elvizo.aiznyyth.ui.record.CallDetailActivity

class ShowSecondTabClick(private val activity: CallDetailActivity) : View.OnClickListener {
    /**
     * Mirror of ShowFirstTabClick; keep both in step, since each resets exactly what the other
     * sets. 0 is View.VISIBLE and 8 is View.GONE.
     */
    override fun onClick(view: View) {
        (activity.mViewDataBinding as ActivityCallDetailBinding).tvSecondTab.setBackgroundResource(2131232073) // selected tab background
        (activity.mViewDataBinding as ActivityCallDetailBinding).tvSecondTab.setTextColor(-1)
        (activity.mViewDataBinding as ActivityCallDetailBinding).tvFirstTab.setBackground(null)
        (activity.mViewDataBinding as ActivityCallDetailBinding).tvFirstTab.setTextColor(Color.parseColor("#66706B"))
        (activity.mViewDataBinding as ActivityCallDetailBinding).layoutSecondTab.setVisibility(0)
        (activity.mViewDataBinding as ActivityCallDetailBinding).layoutFirstTab.setVisibility(8)
    }
}
