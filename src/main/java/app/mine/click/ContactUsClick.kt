/*
 * Opens the contact screen through the mine fragment's loginLauncher rather than startActivity, so
 * the launcher's result callback runs when that screen returns.
 */
package app.mine.click

import android.content.Intent
import android.view.View
import com.elvizo.aiznyyth.ui.mine.ContactUsActivity
import com.elvizo.aiznyyth.ui.mine.MineFragment

class ContactUsClick(private val fragment: MineFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(fragment.requireContext(), ContactUsActivity::class.java)
        fragment.loginLauncher.launch(intent)
    }
}
