package app.mine.click

import android.text.Editable
import android.text.TextWatcher
import com.elvizo.aiznyyth.ui.mine.LoginActivity

class PhoneTextWatcher(private val activity: LoginActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        activity.updateSubmitButton()
    }
}

/** The code field reacts the same way as the phone field. */
typealias VerifyTextWatcher = PhoneTextWatcher
