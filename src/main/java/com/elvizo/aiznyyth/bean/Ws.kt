/*
 * Holds a nullable list of Cw, null until assigned.
 */
package com.elvizo.aiznyyth.bean

class Ws {
    var cw: List<Cw>? = null
}
