/*
 * Renders sound options as list rows and highlights the row whose name equals selectedName,
 * showing the play icon only on that row. Taps on the row and on the play icon go to
 * SoundOptionSelectListener and SoundOptionClickListener, each given this adapter and the row's
 * item.
 */
package com.elvizo.aiznyyth.ui.role

import android.view.View
import android.widget.ImageView
import app.role.chat.SoundOption
import app.role.chat.SoundOptionClickListener
import app.role.chat.SoundOptionSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvizo.aiznyyth.R

class SoundOptionAdapter : BaseQuickAdapter<SoundOption, BaseViewHolder>(R.layout.item_sound_option) {

    /**
     * Compared by name in convert; a change shows only on rows that are bound again.
     */
    var selectedName: String = ""
    var onSoundSelected: ((SoundOption) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: SoundOption) {
        val isSelected = item.name == selectedName

        holder.setText(R.id.tv_sound_name, item.name)
        holder.setText(R.id.tv_sound_desc, item.desc)

        val root = holder.getView<View>(R.id.cl_root)
        val ivPlay = holder.getView<ImageView>(R.id.iv_play)

        // Both branches set the background and the icon visibility because recycled holders keep
        // the state of earlier items.
        if (isSelected) {
            root.setBackgroundResource(R.drawable.bg_sound_item_selected)
            ivPlay.visibility = View.VISIBLE
        } else {
            root.setBackgroundResource(R.drawable.bg_sound_item)
            ivPlay.visibility = View.GONE
        }

        root.setOnClickListener(SoundOptionSelectListener(this, item))

        holder.getView<View>(R.id.iv_play).setOnClickListener(SoundOptionClickListener(this, item))
    }

}
