/*
 * Opens WebViewActivity with type 0 through the fragment's loginLauncher, so the returning result
 * goes to the callback that launcher was registered with.
 */
package app.mine.click

import android.content.Intent
import android.view.View
import com.elvizo.aiznyyth.ui.WebViewActivity
import com.elvizo.aiznyyth.ui.mine.MineFragment

class WebViewClickListener(
    private val fragment: MineFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val loginLauncher = fragment.loginLauncher
        val context = view.context

        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("type", 0)
        loginLauncher.launch(intent)
    }
}
