/*
 * Shows recommended BookBean entries in a four-column grid, each cell bound into the item_like
 * layout through ItemHomeCommonBookBinding. The adapter sets up its own grid layout manager and
 * spacing when it is attached. Both bind overloads funnel into upDateItemBean, which fills cover,
 * listen count, title, author, favourite icon, fee badge and state label.
 */
package com.home.adapter

import android.annotation.SuppressLint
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

/**
 *Desc:猜你喜欢 书籍 适配器
 */
class AdapterLike : BaseQuickAdapter<BookBean, QuickViewHolder>() {
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The grid is installed on every attach and replaces any layout manager the RecyclerView
        // already had; span 4 must match the span given to the decoration below.
        recyclerView.layoutManager = QuickGridLayoutManager(context, 4)
        // Adding only when no decoration exists stops repeated attaches from stacking the spacing;
        // 23 and 24 dp are converted to pixels for the current screen density.
        if (recyclerView.itemDecorationCount == 0) {
            /*前两个间距参数取默认值*/
            recyclerView.addItemDecoration(
                DayRecommendedItemDecoration(
                    rSp = ScreenUtils.dip2px(context,23f),
                    bSp = ScreenUtils.dip2px(context,24f),
                    span = 4
                )
            )
        }
    }

    /**
     * A null item sets nothing, so the cell keeps whatever the recycled view showed.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BookBean?) {
        upDateItemBean(holder, item)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: BookBean?,
        payloads: List<Any>
    ) {
        // Payloads are not inspected; any partial notify rebinds the full cell.
        super.onBindViewHolder(holder, position, item, payloads)
        upDateItemBean(holder, item)
    }

    /*更新item数据*/
    @SuppressLint("SetTextI18n")
    private fun upDateItemBean(
        holder: QuickViewHolder,
        item: BookBean?,
    ) {
        // bind() looks views up by id, so item_like must hold every view this binding requires or
        // the call throws.
        val booksCoverView = ItemHomeCommonBookBinding.bind(holder.itemView)
        item?.apply {
            cover?.let { booksCoverView.imBookCover.loadRoundImage(it, 12f) }
            booksCoverView.tvNum.text = String.format(context.getString(R.string.listener_number), listen)
            booksCoverView.tvBookName.text = title
            booksCoverView.tvAuthor.text = String.format(context.getString(R.string.str_anchor_name), author)
            booksCoverView.imCollect.setBackgroundResource(if (isFavorite) R.drawable.ic_favorite else R.drawable.ic_collect)
            // currentFree takes precedence; otherwise freeType 1 or 3 gives the VIP badge and 2
            // the free badge, and any other value leaves tvType untouched.
            when {
                /*限免优先*/
                currentFree -> {
                    booksCoverView.tvType.text = context.getString(R.string.str_time_free)
                    booksCoverView.tvType.background = context.resources.getDrawable(R.drawable.ic_free_time, null)
                }
                /*按收费类型显示*/
                else-> when (freeType) {
                    1, 3 -> {
                        booksCoverView.tvType.text = context.getString(R.string.str_vip)
                        booksCoverView.tvType.background = context.resources.getDrawable(R.drawable.ic_vip_bg, null)
                    }
                    2 -> {
                        booksCoverView.tvType.text = context.getString(R.string.str_free)
                        booksCoverView.tvType.background = context.resources.getDrawable(R.drawable.ic_free, null)
                    }
                }
            }
            /*书籍状态*/
            when (state) {
                // States outside 1 to 3 set no label and keep the previous text.
                1 -> booksCoverView.tvBookType.text = context.getString(R.string.str_serialize)
                2 -> booksCoverView.tvBookType.text = context.getString(R.string.str_pause)
                3 -> booksCoverView.tvBookType.text = context.getString(R.string.str_completed)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(com.home.R.layout.item_like, parent)
    }
}
