package com.elvizo.aiznyyth.utils

import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wpf.tools.utils.AdMultiItemQuickAdapter

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Only subclasses can create this. The base adapter stays typed on MultiItemEntity and BaseViewHolder whatever
 * T and VH are.
 */
open class AdMultiBindQuickAdapter<T : MultiItemEntity, VH : ViewDataBinding> protected constructor() :
    AdMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(0, 0, 0, null, null)
