/*
 * Asks the OAID library for the device OAID and reports the outcome to OaidGetterListener, which
 * reposts this task to retry.
 */
package app.main

import com.github.gzuliyujiang.oaid.DeviceID
import com.elvizo.aiznyyth.ui.MainActivity

class OaidFetchTask(val activity: MainActivity) : Runnable {

    override fun run() {
        DeviceID.getOAID(activity, OaidGetterListener(activity))
    }
}
