/*
 * Runs after ID entry: it refreshes user info through AiSdk, posts a RefreshShiMing event on the
 * default EventBus, then invokes the optional callback.
 */
package app.dialog2

import com.galrozo.ailibrary.AiSdk
import com.galrozo.ailibrary.bean.RefreshShiMing
import org.greenrobot.eventbus.EventBus

class RefreshAction(
    private val callback: (() -> Unit)?
): Function0<Unit> {
    override fun invoke() {
        AiSdk.refreshUserInfo()
        EventBus.getDefault().post(RefreshShiMing())
        callback?.invoke()
    }
}
