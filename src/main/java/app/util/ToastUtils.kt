package app.util

import android.content.Context
import android.widget.Toast

/**
 * The app's one toast: a short toast of msg.
 */
object ToastUtils {
    @JvmStatic
    fun showToast(context: Context, msg: String?) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
