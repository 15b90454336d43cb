/*
 * Wraps one chat partner and its message list as a DataItem for a multi-type adapter. Every
 * instance reports view type 0.
 */
package com.elvizo.aiznyyth.bean

import app.dialog2.DataItem
import com.chad.library.adapter.base.entity.MultiItemEntity

class ChatHistoryItem(
    val chatPer: LoverItem,
    var chatList: List<ChatItem>? = null,
    var addTime: Long = System.currentTimeMillis()
) : DataItem(),
    MultiItemEntity {

    override val itemType: Int
        get() = 0

    override fun setNew(new: DataItem) {
        super.setNew(new)
        // The argument must be a ChatHistoryItem, because the cast throws ClassCastException
        // otherwise. Only chatList is copied here, since chatPer is read-only.
        chatList = (new as ChatHistoryItem).chatList
    }
}
