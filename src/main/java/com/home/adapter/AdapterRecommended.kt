/*
 * Shows RecommendationBean items as book cards in a six-column grid. When the adapter is attached,
 * it installs its own grid layout manager and, at most once, a matching item decoration. Every
 * bind, with or without payloads, goes through one private method. That method fills the card's
 * cover, listener count, title, author, favourite icon, pricing badge and serialization label from
 * the item. Views are reached through a view binding created on each bind rather than one kept in
 * the holder.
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
import com.common.bean.RecommendationBean
import com.home.databinding.ItemHomeCommonBookBinding
import com.welralia.utils.ScreenUtils
import com.welralia.utils.loadRoundImage

class AdapterRecommended :
    BaseQuickAdapter<RecommendationBean, QuickViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // Every view type inflates the same card layout, so viewType has no effect here.
        return QuickViewHolder(com.home.R.layout.item_home_common_book, parent)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Replaces any layout manager the RecyclerView already had; the span count of 6 has to
        // agree with the span passed to the decoration below.
        recyclerView.layoutManager = QuickGridLayoutManager(context, 6)
        // Prevents stacking a second decoration when the adapter is attached again; it also skips
        // adding this one if any other decoration is already present.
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
        item: RecommendationBean?
    ) {
        upDateItemBean(holder, item)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: RecommendationBean?,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(holder, position, item, payloads)
        // Rebinds the whole card whatever the payloads contain, so a partial update does the same
        // work as a full bind.
        upDateItemBean(holder, item)
    }

    private fun upDateItemBean(holder: QuickViewHolder, item: RecommendationBean?) {
        // Wraps the existing item view instead of inflating, which works only because
        // onCreateViewHolder always uses item_home_common_book.
        val viewBind = ItemHomeCommonBookBinding.bind(holder.itemView)
        // A null item leaves every view as it was, so a recycled card keeps the previous item's
        // content.
        item?.run {

            // With no cover, the image view keeps whatever image was loaded into it before.
            cover?.run {
                viewBind.imBookCover.loadRoundImage(this, 12f)
            }
            viewBind.tvNum.text =
                String.format(context.getString(R.string.listener_number), listen)


            viewBind.tvBookName.text = title

            viewBind.tvAuthor.text =
                String.format(context.getString(R.string.str_anchor_name), author)

            // The favourite state is drawn as the view's background, not as its image source.
            viewBind.imCollect.setBackgroundResource(if (isFavorite) R.drawable.ic_favorite else R.drawable.ic_collect)

            //是否限时免费
            if (currentFree) {
                // Limited-time free takes priority over freeType: an item with currentFree true
                // and freeType 1 still shows the time-free badge.
                viewBind.tvType.text = context.getString(R.string.str_time_free)
                viewBind.tvType.background =
                    context.resources.getDrawable(R.drawable.ic_free_time, null)
            } else { //  剧集状态 1付费 2 免费 3 vip
                when (freeType) {
                    // Both 1 and 3 give the VIP label; for example, freeType 3 shows str_vip over
                    // ic_vip_bg.
                    1, 3 -> {
                        viewBind.tvType.text = context.getString(R.string.str_vip)
                        viewBind.tvType.background =
                            context.resources.getDrawable(R.drawable.ic_vip_bg, null)
                    }

                    // Any freeType other than 1, 2 or 3 leaves tvType with the text and background
                    // from its last bind.
                    2 -> {
                        viewBind.tvType.text = context.getString(R.string.str_free)
                        viewBind.tvType.background =
                            context.resources.getDrawable(R.drawable.ic_free, null)
                    }

                }

            }

            //  小说状态（1连载中，2暂停连载，3已完结）
            when (state) {
                // A state outside 1 to 3 leaves tvBookType showing the previous label.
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
