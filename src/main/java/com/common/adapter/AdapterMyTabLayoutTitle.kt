/*
 * Binds tab title rows: the selected item gets larger white text and a visible underline, and the
 * others get smaller text in another color with the underline hidden. Both onBindViewHolder
 * overloads run the same upDateView. Each bind of a selected item also records its adapter
 * position, which getOldPosition returns.
 */
package com.common.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.common.R
import com.common.bean.MyTabLayoutTitleBean
import com.common.databinding.ItemMyTabLayoutTitleBinding

class AdapterMyTabLayoutTitle :
    BaseQuickAdapter<MyTabLayoutTitleBean, QuickViewHolder>() {
    /**
     * Starts at 0 and is never cleared. It is only overwritten when a selected item binds, so it
     * holds the last selected row that was bound.
     */
    private var oldPosition = 0

    fun getOldPosition(): Int {
        return oldPosition
    }


    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: MyTabLayoutTitleBean?
    ) {
        upDateView(holder, item)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: MyTabLayoutTitleBean?,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(holder, position, item, payloads)
        upDateView(holder, item)
    }

    private fun upDateView(holder: QuickViewHolder, item: MyTabLayoutTitleBean?) {

        ItemMyTabLayoutTitleBinding.bind(holder.itemView).apply {
            // A null item skips all styling, so a recycled view keeps whatever text and style it
            // showed before.
            item?.let {
                if (it.isSelected) {
                    oldPosition = holder.bindingAdapterPosition
                }
                tvTitle.text = it.title
                tvTitle.textSize = if (it.isSelected) 20F else 16F
                tvTitle.setTextColor(if (it.isSelected) context.resources.getColor(R.color.white) else context.resources.getColor(R.color.color_80FFFFFF))
                line.visibility = if (it.isSelected) View.VISIBLE else View.INVISIBLE
            }
        }
    }


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_my_tab_layout_title, parent)
    }


}
