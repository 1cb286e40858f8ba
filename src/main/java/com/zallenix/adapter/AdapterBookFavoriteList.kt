/*
 * Shows favorited BookBean entries as a five-column grid. Attaching the adapter to a RecyclerView
 * installs the grid layout and the spacing. onCreateViewHolder inflates item_book_favorite, and
 * onBindViewHolder fills that layout from each item. The badge text and background come from the
 * item's free flags, and the status text comes from its state.
 */
package com.zallenix.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallenix.databinding.ItemBookFavoriteBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.common.R
import com.common.adapteritemdecoration.GridSpacingItemDecoration
import com.common.bean.BookBean
import com.welralia.utils.loadRoundImage
import com.welralia.utils.ScreenUtils

class AdapterBookFavoriteList : BaseQuickAdapter<BookBean, QuickViewHolder>() {

    /**
     * Runs on every attach, so each attach replaces the layout manager with a new 5-column grid.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // 设置 GridLayoutManager，固定 5 列
        recyclerView.layoutManager = QuickGridLayoutManager(context, 5)

        // 设置 GridSpacingItemDecoration，间距为 8dp
        if (recyclerView.itemDecorationCount == 0) {
            // The count check lets only the first attach add spacing; without it each reattach
            // would stack another 8dp decoration and widen the gaps.
            recyclerView.addItemDecoration(GridSpacingItemDecoration(ScreenUtils.dip2px(context, 8f)))
        }
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BookBean?) {
        // The binding is rebuilt from itemView on every bind instead of being kept in the holder,
        // which relies on the view coming from item_book_favorite.
        val binding = ItemBookFavoriteBinding.bind(holder.itemView)
        item?.apply {
            // A null cover skips image loading; a present cover is drawn with a 12f corner radius.
            cover?.apply {
                binding.imBookCover.loadRoundImage(this, 12f)
            }
            // Each localized template takes one value: numbers for the last-heard text, listen for
            // the listener count, author for the anchor name.
            binding.tvListenHistory.text = String.format(
                context.getString(R.string.str_last_heard),
                numbers
            )
            binding.tvNum.text = String.format(
                context.getString(R.string.listener_number),
                listen
            )
            binding.tvBookName.text = title
            binding.tvAuthor.text = String.format(
                context.getString(R.string.str_anchor_name),
                author
            )
            // currentFree takes precedence, so a limited-time-free book shows that badge whatever
            // its freeType is.
            if (currentFree) {
                binding.tvType.text = context.getString(R.string.str_time_free)
                binding.tvType.background = context.resources.getDrawable(R.drawable.ic_free_time,null)
            }else{
                // freeType 1 and 3 both map to the VIP badge and 2 maps to the free badge; any
                // other value sets neither text nor background here.
                when (freeType) {
                    1, 3 -> {
                        binding.tvType.text = context.getString(R.string.str_vip)
                        binding.tvType.background = context.resources.getDrawable(R.drawable.ic_vip_bg,null)

                    }

                    2 -> {
                        binding.tvType.text = context.getString(R.string.str_free)
                        binding.tvType.background = context.resources.getDrawable(R.drawable.ic_free,null)
                    }
                }
            }
            // State 1, 2 and 3 map to serialized, paused and completed; any other state leaves
            // tvBookType untouched.
            when(state){
                1->{
                    // 连载
                    binding.tvBookType.text = context.getString(R.string.str_serialize)

                }
                2->{
                    // 暂停
                    binding.tvBookType.text = context.getString(R.string.str_pause)
                }
                3->{
                    // 完结
                    binding.tvBookType.text = context.getString(R.string.str_completed)
                }
            }
        }
    }

    /**
     * Every row uses the same layout, so viewType is not used.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ) = QuickViewHolder(com.zallenix.R.layout.item_book_favorite, parent)
}
