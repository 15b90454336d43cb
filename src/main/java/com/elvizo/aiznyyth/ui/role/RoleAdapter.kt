/*
 * Fills each item_role row from one LoverItem: name, voice name and last-call text go into text
 * views, Glide loads the avatar, and click listeners go on the whole row and on the edit view.
 */
package com.elvizo.aiznyyth.ui.role

import android.widget.ImageView
import android.widget.TextView
import app.role.chat.RoleItemClickListener
import app.role.chat.RoleItemSelectListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvizo.aiznyyth.R
import com.elvizo.aiznyyth.bean.LoverItem

/**
 * The Role tab's rows: a tap on the row starts a call (callListener), the edit control opens the
 * editor (editListener).
 */
class RoleAdapter : BaseQuickAdapter<LoverItem, BaseViewHolder>(R.layout.item_role) {

    var editListener: ((LoverItem) -> Unit)? = null
    var callListener: ((LoverItem) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: LoverItem) {
        holder.setText(R.id.tv_item_name, item.name)
        holder.setText(R.id.tv_item_voice, item.soundName)
        holder.setText(R.id.tv_item_last_call, item.lastCallTimeStr)
        Glide.with(context).load(item.avatar).into(holder.getView<ImageView>(R.id.iv_item_avatar))
        // New listener objects are made on every bind because rows are recycled, so each one must
        // capture the item bound now, not the one bound before.
        holder.itemView.setOnClickListener(RoleItemClickListener(this, item))
        holder.getView<TextView>(R.id.tv_item_edit).setOnClickListener(RoleItemSelectListener(this, item))
    }
}
