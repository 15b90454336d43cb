/*
 * A shared no-op callback for APIs that need a () -> Unit.
 */
package app.chat.listener

object EmptyUnitLambda : () -> Unit {
    override fun invoke() {
        // 空实现，不执行任何操作
    }
}
