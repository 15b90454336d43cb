/*
 * Marks the notice accepted, then runs the optional next step.
 */
package app.dialog2

class AgreeAction(
    private val callback: (() -> Unit)?
): Function0<Unit> {
    override fun invoke() {
        AdDialogHelper.agreed = true
        callback?.invoke()
    }
}
