/*
 * Lets ListStore remove DataItem entries by id rather than by equality.
 */
package app.dialog2

import java.util.function.Predicate

// 判断条目的 id 是否与 elements 中某一条目的 id 相同
class ItemIdMatchPredicate(private val elements: Array<out Any?>) : Predicate<Any?> {
    /**
     * An empty elements array gives false.
     */
    override fun test(item: Any?): Boolean {
        val matched = elements.firstOrNull { element ->
            (item as? DataItem)?.id == (element as? DataItem)?.id
        }
        return matched != null
    }
}
