package app.dialog2

import com.elvizo.aiznyyth.MyApplication
import com.galrozo.ailibrary.ConstantsPool

/**
 * Pages of the user agreement and the privacy policy on the app's server.
 */
object ServiceUrls {
    @JvmStatic
    fun userServiceUrl(app: MyApplication?): String = ConstantsPool.SERVER_URL + "agreement/user"

    @JvmStatic
    fun secretServiceUrl(app: MyApplication?): String = ConstantsPool.SERVER_URL + "agreement/privacy"
}
