/*
 * Holds a nullable Payload and a nullable Header as mutable fields, both null until set.
 */
package com.elvizo.aiznyyth.bean

class JsonParse {
    var payload: Payload? = null
    var header: Header? = null
}
