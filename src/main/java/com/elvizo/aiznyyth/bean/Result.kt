/*
 * Holds a status code that defaults to 0 and a nullable text.
 */
package com.elvizo.aiznyyth.bean

class Result {
    var status: Int = 0
    var text: String? = null
}
