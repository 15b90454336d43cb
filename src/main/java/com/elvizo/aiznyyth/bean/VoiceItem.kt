package com.elvizo.aiznyyth.bean

import g.j.a.a.a.p.a_2

/**
 * Every item reports itemType 0, so a list of them has a single view type.
 */
class VoiceItem(var sound: String, var title: String, var info: String) : a_2 {

    override val itemType: Int
        get() = 0
}
