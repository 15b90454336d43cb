/*
 * Base for adapters whose subclasses bind their own rows: this convert only throws
 * NullPointerException, and the layout id passed up is 0.
 */
package com.elvizo.aiznyyth.utils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class SimpleBaseQuickAdapter<T> protected constructor() : BaseQuickAdapter<T, BaseViewHolder>(0) {
    override fun convert(holder: BaseViewHolder, item: T) {
        throw NullPointerException()
    }
}
