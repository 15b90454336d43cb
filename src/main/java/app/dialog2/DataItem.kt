/*
 * Base for entries that ListStore matches by id, which defaults to a random UUID.
 */
package app.dialog2

import java.io.Serializable
import java.util.UUID

open class DataItem(open var id: String = UUID.randomUUID().toString()) : Serializable {
    open fun setNew(other: DataItem) {
    }
}
