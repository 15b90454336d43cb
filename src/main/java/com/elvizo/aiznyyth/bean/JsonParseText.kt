/*
 * Holds a nullable Int list rg, a nullable Ws list ws and a nullable string pgs, all null by
 * default.
 */
package com.elvizo.aiznyyth.bean

class JsonParseText {
    var rg: List<Int>? = null
    var ws: List<Ws>? = null
    var pgs: String? = null
}
