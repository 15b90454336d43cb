/*
 * Holds one optional Int resource id, null by default.
 */
package com.elvizo.aiznyyth.bean

class GuideBean(
    var resId: Int? = null
)
