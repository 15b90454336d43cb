/*
 * Shows the clear-name button only while the watched text is non-empty; only afterTextChanged
 * acts.
 */
package app.role.chat

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.elvizo.aiznyyth.ui.role.AddRoleActivity

/**
 * 输入框监听
 */
class ClearButtonWatcher(private val activity: AddRoleActivity) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable counts as empty, so the button is hidden.
        val text = s?.toString() ?: ""
        activity.mViewDataBinding.ivClearName.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }
}
