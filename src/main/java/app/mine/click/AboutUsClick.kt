/*
 * Opens AboutUsActivity through the fragment's loginLauncher, so any result returns to that
 * launcher's callback.
 */
package app.mine.click

import android.content.Intent
import android.view.View
import com.elvizo.aiznyyth.ui.mine.AboutUsActivity
import com.elvizo.aiznyyth.ui.mine.MineFragment

class AboutUsClick(private val fragment: MineFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.loginLauncher.launch(Intent(view.context, AboutUsActivity::class.java))
    }
}
