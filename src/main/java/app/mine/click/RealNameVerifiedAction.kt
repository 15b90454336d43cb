/*
 * When invoked, marks the mine fragment's real-name label as verified by setting its text and
 * turning it green.
 */
package app.mine.click

import android.graphics.Color
import com.elvizo.aiznyyth.ui.mine.MineFragment

class RealNameVerifiedAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke(): Unit {
        val textView = fragment.mViewDataBinding.tvRealName
        textView.text = "已实名"
        textView.setTextColor(Color.GREEN)
    }
}
