package agent.callback

/**
 * Holds the callback flag that MyApplication sets at start.
 */
object CallBackConfig {
    @JvmStatic
    var callBackFlag: Any? = null
}
