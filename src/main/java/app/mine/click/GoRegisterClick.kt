/*
 * A single stateless listener that starts CreateAccountActivity from the clicked view's context;
 * no result is awaited.
 */
package app.mine.click

import android.content.Intent
import android.view.View
import com.elvizo.aiznyyth.ui.mine.CreateAccountActivity

object GoRegisterClick : View.OnClickListener {
    override fun onClick(v: View) {
        v.context.startActivity(Intent(v.context, CreateAccountActivity::class.java))
    }
}
