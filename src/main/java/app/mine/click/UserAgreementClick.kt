/*
 * Opens WebViewActivity through the mine fragment's loginLauncher with a "type" extra of 1,
 * instead of calling WebViewActivity.launcher as the other pages do.
 */
package app.mine.click

import android.content.Intent
import android.view.View
import com.elvizo.aiznyyth.ui.WebViewActivity
import com.elvizo.aiznyyth.ui.mine.MineFragment

class UserAgreementClick(private val fragment: MineFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.loginLauncher.launch(Intent(v!!.context, WebViewActivity::class.java).apply {
            putExtra("type", 1)
        })
    }
}
