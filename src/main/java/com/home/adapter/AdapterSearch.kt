/*
 * Renders BookBean search results with the same book-card layout, six-column grid and decoration
 * used for recommendations. Attaching the adapter sets the layout manager and adds the decoration
 * only when the list has none. Both bind paths end in one private method that copies the book's
 * fields into the card and picks the badge and status text. A field that is null or carries an
 * unlisted code leaves the matching view untouched.
 */
package com.home.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.common.R
import com.common.adapteritemdecoration.DayRecommendedItemDecoration
import com.common.bean.BookBean
import com.home.databinding.ItemHomeCommonBookBinding
import com.welralia.utils.ScreenUtils
import com.welralia.utils.loadRoundImage

class AdapterSearch :
    BaseQuickAdapter<BookBean, QuickViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // The layout is the same for all view types.
        return QuickViewHolder(com.home.R.layout.item_home_common_book, parent)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Overwrites the RecyclerView's current layout manager; 6 matches the decoration's span
        // argument.
        recyclerView.layoutManager = QuickGridLayoutManager(context, 6)
        // Adding the decoration only at count zero keeps repeated attaches from adding duplicate
        // spacing.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                DayRecommendedItemDecoration(
                    rSp = ScreenUtils.dip2px(context, 22f),//分割线的左右间距
                    bSp = ScreenUtils.dip2px(context, 24f),//分割线竖线距离顶部的位置
                    span = 6,//每行的个数
                )
            )

        }
    }

    override fun onBindViewHolder(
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
        // The payload contents are ignored, and the full card is refreshed.
        upDateItemBean(holder, item)
    }

    private fun upDateItemBean(holder: QuickViewHolder, item: BookBean?) {
        // Binds the holder's already inflated view on every call, which depends on it being
        // item_home_common_book.
        val viewBind = ItemHomeCommonBookBinding.bind(holder.itemView)
        // For a null book nothing is written, so recycled views show stale data.
        item?.run {
            // A null cover skips image loading and keeps the old image.
            cover?.run {
                viewBind.imBookCover.loadRoundImage(this, 12f)
            }
            viewBind.tvNum.text =
                String.format(context.getString(R.string.listener_number), listen)


            viewBind.tvBookName.text = title

            viewBind.tvAuthor.text =
                String.format(context.getString(R.string.str_anchor_name), author)

            // The collect icon is set as a background resource and chosen by isFavorite alone.
            viewBind.imCollect.setBackgroundResource(if (isFavorite) R.drawable.ic_favorite else R.drawable.ic_collect)

            //是否限时免费
            if (currentFree) {
                // This branch wins regardless of freeType, so a free-for-now book never shows the
                // VIP or free badge.
                viewBind.tvType.text = context.getString(R.string.str_time_free)
                viewBind.tvType.background =
                    context.resources.getDrawable(R.drawable.ic_free_time, null)
            } else { //  剧集状态 1付费 2 免费 3 vip
                when (freeType) {
                    // Codes 1 and 3 share the VIP text and background.
                    1, 3 -> {
                        viewBind.tvType.text = context.getString(R.string.str_vip)
                        viewBind.tvType.background =
                            context.resources.getDrawable(R.drawable.ic_vip_bg, null)
                    }

                    // Unlisted freeType codes fall through without touching tvType.
                    2 -> {
                        viewBind.tvType.text = context.getString(R.string.str_free)
                        viewBind.tvType.background =
                            context.resources.getDrawable(R.drawable.ic_free, null)
                    }

                }

            }

            //  小说状态（1连载中，2暂停连载，3已完结）
            when (state) {
                // Only codes 1, 2 and 3 set tvBookType; any other value keeps the recycled text.
                1 -> {
                    viewBind.tvBookType.text = context.getString(R.string.str_serialize)
                }

                2 -> {
                    viewBind.tvBookType.text = context.getString(R.string.str_pause)
                }

                3 -> {
                    viewBind.tvBookType.text = context.getString(R.string.str_completed)
                }
            }
        }
    }
}
