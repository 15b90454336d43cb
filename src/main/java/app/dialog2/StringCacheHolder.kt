/*
 * Process-wide string map that CachingAiCallback fills with successful results.
 */
package app.dialog2

object StringCacheHolder {
    val cache: MutableMap<String, String> = mutableMapOf()
}
