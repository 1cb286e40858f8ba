/*
 * Binds browse-history recommendation items into a five-column grid of cards, using the user
 * module's history item layout. When the adapter is attached to a RecyclerView, it sets the grid
 * layout manager and adds the spacing decoration at most once. Each bind then fills the card from
 * the item: cover, favorite icon, listener count, title, author, VIP tag and serial-state label.
 */
package com.user.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.common.R
import com.common.adapteritemdecoration.DayRecommendedItemDecoration
import com.common.bean.RecommendationBean
import com.welralia.utils.loadRoundImage
import com.welralia.utils.ScreenUtils
import com.user.databinding.ItemHistoryBinding

class AdapterBrowseHistory : BaseQuickAdapter<RecommendationBean, QuickViewHolder>() {
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Replaces whatever layout manager the list had, so every attach reapplies the five-column
        // grid.
        recyclerView?.layoutManager = QuickGridLayoutManager(context, 5)
        // The count check keeps a re-attach from stacking a second decoration; a list that already
        // has any decoration gets none added here.
        if (recyclerView?.itemDecorationCount == 0) {

            recyclerView.addItemDecoration(
                DayRecommendedItemDecoration( 0,0, ScreenUtils.dip2px(context, 16f), ScreenUtils.dip2px(context, 16f), 3)
            )
        }
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: RecommendationBean?
    ) {

        // The binding is rebuilt from the holder's existing view on each bind; it only looks up
        // child views and inflates nothing.
        val binding = ItemHistoryBinding.bind(holder.itemView)
        if (item != null) {
            // Both branches assign a drawable, so a recycled row never keeps the previous item's
            // favorite icon.
            binding.imCollect.background=if (item.isFavorite) context.resources.getDrawable(R.drawable.ic_favorite_big, null) else context.resources.getDrawable(R.drawable.ic_collect, null)
            //封面
            item.cover?.let {
                // With a null cover no load is made, and the image view keeps whatever it last
                // showed.
                binding.imBookCover.loadRoundImage(it,12f)
            }
            // The listener count is formatted into the listener_number string resource.
            binding.tvNum.text = String.format(context.getString(R.string.listener_number),item.listen)
            //书名
            binding.tvBookName.text = item.title
            //主播
            binding.tvAuthor.text= String.format(context.getString(R.string.str_anchor_name),item.author)
            // Only freeType 1 gets the VIP tag here; other values clear it, as a new row has it.
            if (item.freeType==1){
                binding.tvType.text = context.getString(R.string.str_vip)
                binding.tvType.background = context.resources.getDrawable(R.drawable.ic_vip_bg, null)
            } else {
                binding.tvType.text = ""
                binding.tvType.background = null
            }
            //0未连载  1 连载 2 暂停 3完结
            when(item.state){
                1->{//连载
                    binding.tvBookType.text = context.getString(R.string.str_serialize)
                }
                2->{//暂停
                    binding.tvBookType.text=context.getString(R.string.str_pause)
                }
                3->{//完结
                    binding.tvBookType.text=context.getString(R.string.str_completed)
                }
                else->{
                    // Any state outside 1 to 3, including 0, clears the label so a recycled row
                    // does not keep an older state.
                    binding.tvBookType.text = ""
                }
            }
        }
    }
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        // Every view type gets the same item_history layout from the user module, while the
        // strings and drawables above come from the common module's resources.
        return QuickViewHolder(com.user.R.layout.item_history, parent)
    }
}
