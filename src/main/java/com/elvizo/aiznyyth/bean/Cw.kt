/*
 * Holds a single nullable string field w, which stays null until assigned.
 */
package com.elvizo.aiznyyth.bean

class Cw {
    var w: String? = null
}
