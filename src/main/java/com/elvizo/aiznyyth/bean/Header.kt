/*
 * A mutable holder of integer code and status, both defaulting to 0, plus nullable message and sid
 * strings.
 */
package com.elvizo.aiznyyth.bean

class Header {
    var code = 0
    var message: String? = null
    var sid: String? = null
    var status = 0
}
