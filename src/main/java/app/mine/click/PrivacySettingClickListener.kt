/*
 * Opens SecretSettingActivity through the fragment's loginLauncher, so its result returns to the
 * callback that launcher was registered with.
 */
package app.mine.click

import android.content.Intent
import android.view.View
import com.elvizo.aiznyyth.ui.mine.MineFragment
import com.elvizo.aiznyyth.ui.sdkInfo.SecretSettingActivity

class PrivacySettingClickListener(private val fragment: MineFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = view.context

        val intent = Intent(context, SecretSettingActivity::class.java)
        fragment.loginLauncher.launch(intent)
    }
}
