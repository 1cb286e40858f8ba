/*
 * Binds played-history books into a five-column grid, using the same item layout as the
 * browse-history list plus a visible row for the last heard chapter. Attaching the adapter sets
 * the grid layout manager and a single spacing decoration. Each bind fills the cover, favorite
 * icon, history row, listener count, title, author, purchase tag and serial-state label. The
 * purchase tag is chosen first by the time-limited free flag and only then by freeType.
 */
package com.user.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.common.R
import com.common.adapteritemdecoration.GridSpacingItemDecoration
import com.common.bean.BookBean
import com.common.extend.visible
import com.welralia.utils.loadRoundImage
import com.welralia.utils.ScreenUtils
import com.user.databinding.ItemHistoryBinding

class AdapterPlayHistory : BaseQuickAdapter<BookBean, QuickViewHolder>() {
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Five columns, as in browse history; this is set again on every attach.
        recyclerView?.layoutManager = QuickGridLayoutManager(context, 5)
        if (recyclerView?.itemDecorationCount == 0) {

            // Added only when the list has no decoration yet, so re-attaching does not double the
            // 8dp grid spacing.
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration( ScreenUtils.dip2px(context, 8f),)
            )
        }
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: BookBean?
    ) {

        val binding = ItemHistoryBinding.bind(holder.itemView)
        if (item != null) {
            //封面
            item.cover?.let {
                // A null cover skips loading, and the image view keeps what it last showed.
                binding.imBookCover.loadRoundImage(it,12f)
            }
            // Both branches assign a drawable, so a recycled row never keeps a stale favorite
            // icon.
            binding.imCollect.background=if (item.isFavorite) context.resources.getDrawable(R.drawable.ic_favorite_big, null) else context.resources.getDrawable(R.drawable.ic_collect, null)
            // numbers is the last heard chapter; a record without one is shown as 1.
            val his= if (item.numbers==0) 1 else item.numbers

            // This row is shown on every bind; the browse-history adapter shares the layout but
            // never touches it.
            binding.lyHistory.visible()
            // For example, numbers 0 is shown as 1 and numbers 7 as 7 through
            // str_play_history_number.
            binding.tvListenHistory.text=String.format(context.getString(R.string.str_play_history_number), his)

            // The listener count goes through the listener_number format resource.
            binding.tvNum.text = String.format(context.getString(R.string.listener_number),item.listen)
            //书名
            binding.tvBookName.text = item.title
            //主播
            binding.tvAuthor.text= String.format(context.getString(R.string.str_anchor_name),item.author)
            //购买类型
            if (item.currentFree){
                // currentFree takes priority: while it is true, the time-limited free tag is shown
                // and freeType is not consulted.
                binding.tvType.text=context.getString(R.string.str_time_free)
                binding.tvType.background=context.resources.getDrawable(R.drawable.ic_free_time, null)
            }else {
                // freeType 1 and 3 both show the VIP label and 2 shows the free label. Any other
                // value clears it, as a new row has it.
                when (item.freeType) {
                    1 -> {
                        binding.tvType.text = context.getString(R.string.str_vip)
                        binding.tvType.background = context.resources.getDrawable(R.drawable.ic_vip_bg, null)
                    }
                    2 -> {
                        binding.tvType.text = context.getString(R.string.str_free)
                        binding.tvType.background = context.resources.getDrawable(R.drawable.ic_free, null)
                    }
                    3 -> {
                        binding.tvType.text=context.getString(R.string.str_vip)
                        binding.tvType.background=context.resources.getDrawable(R.drawable.ic_vip_bg, null)
                    }
                    else -> {
                        binding.tvType.text = ""
                        binding.tvType.background = null
                    }
                }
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
                    // States outside 1 to 3, including 0, clear the label so a recycled row does
                    // not show an older state.
                    binding.tvBookType.text = ""
                }
            }
        }
    }
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        // Every view type uses the shared item_history layout from the user module.
        return QuickViewHolder(com.user.R.layout.item_history, parent)
    }
}
