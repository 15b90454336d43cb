/*
 * Static wrappers over Kotlin's lazy, asList and addAll for Java callers; toCollection and toList
 * return fixed-size lists backed by the given array.
 */
package core.util

/**
 * Collection and lazy helpers of the stores.
 */
object AppUtils {
    @JvmStatic
    fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun <T> toCollection(array: Array<out T>): Collection<T> = array.asList()

    @JvmStatic
    fun <T> addAllTo(collection: MutableCollection<T>, array: Array<out T>): Boolean = collection.addAll(array)

    @JvmStatic
    fun <T> toList(array: Array<out T>): List<T> = array.asList()
}
