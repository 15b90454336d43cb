/*
 * Holds a nullable Result, which stays null until assigned.
 */
package com.elvizo.aiznyyth.bean

class Payload {
    var result: Result? = null
}
