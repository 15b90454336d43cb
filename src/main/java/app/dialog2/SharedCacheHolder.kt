/*
 * Process-wide map where ChatHistoryStore keeps its ListStore by key.
 */
package app.dialog2

object SharedCacheHolder {
    val cache: MutableMap<Any, Any> = mutableMapOf()
}
