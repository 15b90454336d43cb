/*
 * Holds one chat message and its display flags. itemType picks the adapter view type from those
 * flags, and every field except curShowText takes part in Java serialization.
 */
package com.elvizo.aiznyyth.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

class ChatItem(
    var str: String? = null,
    var isLeft: Boolean? = false,
    var isRightAudio: Boolean? = false,
    var isRoleIntro: Boolean = false,
    var time: Long = System.currentTimeMillis()
) : MultiItemEntity, Serializable {
    var question = ""
    var needShowAnim: Boolean = false
    var showAiImg: Boolean = true
    var isAutoPlayAtCreated: Boolean = false
    var showBtn = true
    var isWoman = true
    var audioTimeStr: String? = null
    var audio: String? = null
    var showAnim = false

    @Transient
    var curShowText: CharSequence? = null
    override val itemType: Int get() {
        // Checks run in priority order, so a role intro is 3 even if isLeft or isRightAudio is
        // set. Null Booleans count as false, and an item with neither flag set is 0.
        if (isRoleIntro) return 3
        else if (isRightAudio == true) {
            return 2
        } else if (isLeft == true) {
            return 1
        }
        return 0
    }

}
