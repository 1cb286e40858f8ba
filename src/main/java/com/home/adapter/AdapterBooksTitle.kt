/*
 * Shows a selectable three-column grid of BooksTitleBean titles and remembers which row was last
 * bound as selected. Attaching to a RecyclerView installs the grid layout and the spacing, and
 * each bind styles a cell from isSelected alone.
 */
package com.home.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.common.R
import com.common.adapteritemdecoration.BookSTitleItemDecoration
import com.common.utils.logD
import com.home.bean.BooksTitleBean
import com.home.databinding.ItemBooksTitleBinding
import com.welralia.utils.ScreenUtils

class AdapterBooksTitle :
    BaseQuickAdapter<BooksTitleBean, QuickViewHolder>() {
    private var oldPosition = 0
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The span count 3 here must match the 3 passed to BookSTitleItemDecoration below.
        val layoutManager = GridLayoutManager(context, 3)
        recyclerView.layoutManager = layoutManager
        // The decoration is added only when the list has none, so attaching again does not stack a
        // second 5dp spacing.
        if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(
            BookSTitleItemDecoration(ScreenUtils.dip2px(context, 5f), 3)
        )
    }

    protected override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: BooksTitleBean?
    ) {
        val binding = ItemBooksTitleBinding.bind(holder.itemView)
        item?.let { bean ->
            logD("ItemBooksTitleBinding  "+bean.title)
            binding.tvTitle.text = bean.title
            // Both branches set background, text colour and alpha, so a recycled cell never keeps
            // the other state's styling; unselected cells are drawn at half opacity.
            if(bean.isSelected)
            {
                // getOldPosition returns this value; it starts at 0 and is only overwritten by
                // selected rows.
                oldPosition = holder.bindingAdapterPosition
                binding.lyBg.setBackgroundResource(R.drawable.sp_cr_b48248_ra_1)
                binding.tvTitle.setTextColor(context.resources.getColor(R.color.white, null))
                binding.lyBg.alpha = 1f
            }else{
                binding.lyBg.alpha = 0.5f
                binding.lyBg.setBackgroundResource(R.drawable.sp_cr_white_ra_1)
                binding.tvTitle.setTextColor(context.resources.getColor(R.color.color_333333, null))
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(
            com.home.R.layout.item_books_title,
            parent
        )
    }

    fun getOldPosition(): Int {
        return oldPosition
    }
}
