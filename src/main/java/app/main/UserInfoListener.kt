/*
 * On success, stores the fetched user info in AiSdk.userInfo. Errors are ignored, so any earlier
 * value stays in place.
 */
package app.main

import com.galrozo.ailibrary.AiSdk
import com.galrozo.ailibrary.bean.UserInfo
import com.galrozo.ailibrary.net.OnResponseListener

class UserInfoListener : OnResponseListener {

    override fun onError(code: String?, message: String?, traceId: String?) {
    }

    override fun onSuccess(result: Any?) {
        // The result must be a UserInfo or null, or the cast throws.
        AiSdk.userInfo = result as UserInfo?
    }
}
