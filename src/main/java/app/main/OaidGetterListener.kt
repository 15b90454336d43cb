/*
 * Receives the OAID lookup result. On success it stores the value, with null turned into an empty
 * string, and continues to login. On error it retries after 300 ms until the activity's retry
 * count runs out, then logs in without an OAID.
 */
package app.main

import android.os.Handler
import com.github.gzuliyujiang.oaid.IGetter
import com.elvizo.aiznyyth.ui.MainActivity
import com.galrozo.ailibrary.AiSdk

class OaidGetterListener(val activity: MainActivity) : IGetter {

    override fun onOAIDGetComplete(oaid: String?) {
        AiSdk.oaId = oaid ?: ""
        MainActivity.Companion.ensureLoggedIn(activity)
    }

    override fun onOAIDGetError(error: Exception) {
        // 获取失败时延迟重试，次数用完后直接继续
        if (--activity.oaidRetryCount > 0) {
            Handler().postDelayed(
                OaidFetchTask(activity),
                300
            )
        } else {
            MainActivity.Companion.ensureLoggedIn(activity)
        }
    }
}
