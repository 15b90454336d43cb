/*
 * Data-binding form of SimpleBaseQuickAdapter: rows use a BaseDataBindingHolder typed on VH, and
 * this convert throws rather than binding, so a binding subclass overrides it.
 */
package com.elvizo.aiznyyth.utils

import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

open class SimpleBindQuickAdapter<T, VH : ViewDataBinding> protected constructor() :
    BaseQuickAdapter<T, BaseDataBindingHolder<VH>>(0) {

    override fun convert(holder: BaseDataBindingHolder<VH>, item: T) {
        holder.dataBinding!!
        throw NullPointerException()
    }
}
