/*
 * Rows of a call-record list: a date header or a record. Nothing ties the fields to itemType, and
 * unset fields keep empty strings or null.
 */
package com.elvizo.aiznyyth.bean

import app.db.CallRecord
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 集合模型：头部日期分隔符或通话记录
 */
data class RecordListItem(
    override val itemType: Int,
    val headerDate: String = "",
    val record: CallRecord? = null,
    val indexStr: String = ""
) : MultiItemEntity {

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_CONTENT = 1
    }
}
