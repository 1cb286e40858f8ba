/*
 * Fills a five-column grid of book cards from BookBean: cover, listener count, title, author,
 * favourite icon, a price badge and a status label. Attaching sets the grid manager and 8dp
 * spacing. Both bind entry points, with or without payloads, run the same upDateItemBean, so a
 * payload update redraws the whole card.
 */
package com.home.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.common.R
import com.common.adapteritemdecoration.GridSpacingItemDecoration
import com.common.bean.BookBean
import com.home.databinding.ItemHomeCommonBookBinding
import com.welralia.utils.ScreenUtils
import com.welralia.utils.loadRoundImage

class AdapterHomeCommonBook :
    BaseQuickAdapter<BookBean, QuickViewHolder>() {
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.layoutManager =
            QuickGridLayoutManager(
                context,
                5
            )
        // Checking the count first keeps repeated attachments from adding the spacing again.
        if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                ScreenUtils.dip2px(
                    context,
                    8f
                )
            )
        )
    }

    protected override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: BookBean?
    ) {
        upDateItemBean(holder, item)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: BookBean?,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(holder, position, item, payloads)
        upDateItemBean(holder, item)
    }

    private fun upDateItemBean(
        holder: QuickViewHolder,
        item: BookBean?
    ) {
        val binding = ItemHomeCommonBookBinding.bind(holder.itemView)
        item?.let { bean ->
            bean.cover?.let {
                binding.imBookCover.loadRoundImage(it, 12f)
            }
            // The listen value fills the listener_number format string, and the author likewise
            // fills str_anchor_name.
            binding.tvNum.text = String.format(
                context.getString(
                    R.string.listener_number
                ),
                bean.listen
            )
            binding.tvBookName.text = bean.title
            binding.tvAuthor.text =
                String.format(
                    context.getString(R.string.str_anchor_name),
                    bean.author
                )
            // The favourite drawable is set as the view's background, not as its image source.
            binding.imCollect.setBackgroundResource(if (bean.isFavorite) R.drawable.ic_favorite else R.drawable.ic_collect)
            // currentFree takes priority: when it is true the time-free badge is shown and
            // freeType is not consulted.
            if(bean.currentFree)
            {
                binding.tvType.text = context.getString(R.string.str_time_free)
                binding.tvType.background = context.resources.getDrawable(R.drawable.ic_free_time, null)
            }else{
                // freeType 1 and 3 share the VIP badge and 2 gets the free badge; any other value
                // leaves tvType's text and background as last set on this view.
                when (bean.freeType) {
                    1,3 -> {
                        binding.tvType.text = context.getString(R.string.str_vip)
                        binding.tvType.background =
                            context.resources.getDrawable(R.drawable.ic_vip_bg, null)
                    }

                    2 -> {
                        binding.tvType.text = context.getString(R.string.str_free)
                        binding.tvType.background =
                            context.resources.getDrawable(R.drawable.ic_free, null)
                    }

                    else -> {
                    }
                }
            }
            // Status follows the same pattern: 1, 2 and 3 pick str_serialize, str_pause and
            // str_completed, and other values leave tvBookType unchanged.
            when (bean.state) {
                1 -> {
                    binding.tvBookType.text = context.getString(R.string.str_serialize)
                }

                2 -> {
                    binding.tvBookType.text = context.getString(R.string.str_pause)
                }

                3 -> {
                    binding.tvBookType.text = context.getString(R.string.str_completed)
                }

                else -> {

                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(
            com.home.R.layout.item_home_common_book,
            parent
        )
    }
}
