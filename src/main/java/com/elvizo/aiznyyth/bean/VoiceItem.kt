/*
 * A list entry carrying sound, title and info, always reporting item type 0.
 */
package com.elvizo.aiznyyth.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class VoiceItem(var sound: String, var title: String, var info: String) : MultiItemEntity {

    override val itemType: Int
        get() = 0
}
