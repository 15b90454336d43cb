package com.elvizo.aiznyyth.utils

import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wpf.tools.utils.AdMultiItemQuickAdapter

import g.j.a.a.a.p.a_2

/**
 * Only subclasses can create this. The base adapter stays typed on a_2 and BaseViewHolder whatever
 * T and VH are.
 */
open class AdMultiBindQuickAdapter<T : a_2, VH : ViewDataBinding> protected constructor() :
    AdMultiItemQuickAdapter<a_2, BaseViewHolder>(0, 0, 0, null, null)
