/*
 * Flips the selected state of the create-account screen's agree checkbox on each click, and
 * RegisterClick checks that state before registering.
 */
package app.mine.click

import android.view.View
import com.elvizo.aiznyyth.ui.mine.CreateAccountActivity

class AgreeToggleClick(private val activity: CreateAccountActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = activity.mViewDataBinding
        binding.agreeCheck.isSelected = !binding.agreeCheck.isSelected
    }
}
