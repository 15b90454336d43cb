/*
 * Opens the suggestion screen through the mine fragment's loginLauncher, taking the context from
 * the clicked view.
 */
package app.mine.click

import android.content.Intent
import android.view.View
import com.elvizo.aiznyyth.ui.mine.MineFragment
import com.elvizo.aiznyyth.ui.mine.SuggestionActivity

class SuggestionClick(private val fragment: MineFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.loginLauncher.launch(Intent(v!!.context, SuggestionActivity::class.java))
    }
}
