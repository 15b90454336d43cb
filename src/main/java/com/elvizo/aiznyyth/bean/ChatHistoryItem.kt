package com.elvizo.aiznyyth.bean

import app.dialog2.DataItem
import g.j.a.a.a.p.a_2

class ChatHistoryItem(
    val chatPer: LoverItem,
    var chatList: List<ChatItem>? = null,
    var addTime: Long = System.currentTimeMillis()
) : DataItem(),
    a_2 {

    /**
     * Every history entry uses view type 0.
     */
    override fun getItemType(): Int {
        return 0
    }

    override fun setNew(new: DataItem) {
        // new must be a ChatHistoryItem, or the cast throws. Only chatList is copied; chatPer and
        // addTime keep their values.
        super.setNew(new)
        chatList = (new as ChatHistoryItem).chatList
    }
}
