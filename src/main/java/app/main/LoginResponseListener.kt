/*
 * Handles the login reply. Any error only shows a toast asking the user to check the network.
 * Success passes the raw result to LoginTask on the UI thread; runOnUiThread runs it at once if
 * already on that thread.
 */
package app.main

import com.elvizo.aiznyyth.ui.MainActivity
import com.galrozo.ailibrary.net.OnResponseListener
import app.util.ToastUtils

class LoginResponseListener(val activity: MainActivity) : OnResponseListener {

    override fun onError(code: String?, message: String?, traceId: String?) {
        ToastUtils.showToast(activity, "请先检查网络")
    }

    override fun onSuccess(result: Any?) {
        activity.runOnUiThread(LoginTask(result, activity))
    }
}
