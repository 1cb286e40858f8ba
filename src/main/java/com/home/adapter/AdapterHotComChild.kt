/*
 * Shows the ranked books inside one hot-list card, with a cover, rank, author and title for each
 * TopBean.
 */
package com.home.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.common.bean.TopBean
import com.home.R
import com.home.databinding.ItemHotComChildBinding
import com.welralia.utils.loadRoundImage

class AdapterHotComChild :
    BaseQuickAdapter<TopBean, QuickViewHolder>() {
    protected override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: TopBean?
    ) {
        val binding = ItemHotComChildBinding.bind(holder.itemView)
        item?.let { bean ->
            bean.cover?.let {
                // Covers use a 4f rounding, smaller than the 12f on the parent card; a null cover
                // skips loading.
                binding.imBookCover.loadRoundImage(it, 4f)
            }
            // Rank is the list position plus one, so the first entry reads "1"; it follows list
            // order, not any field of TopBean.
            binding.tvPosition.text = (position + 1).toString()
            binding.tvAuthor.text = bean.author
            binding.tvBookName.text = bean.title
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(
            R.layout.item_hot_com_child,
            parent
        )
    }
}
