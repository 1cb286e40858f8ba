/*
 * Binds each TopBean of a ranked list into the item_hot_list row: cover, listen count, title with
 * author, favourite icon, intro, total with last update month, state label and fee badge. A rank
 * badge is also drawn, taken from the row's adapter position rather than from the item. Both bind
 * overloads route to upDateItemBean, and onCreateViewHolder inflates the layout that
 * ItemHotListBinding.bind later wraps.
 */
package com.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.common.R
import com.common.bean.TopBean
import com.common.extend.invisible
import com.common.extend.visible
import com.common.utils.DateUtils
import com.home.databinding.ItemHotListBinding
import com.welralia.utils.loadRoundImage

/**
 *Desc:热门有声榜适配器
 */

class AdapterHotList :
    BaseQuickAdapter<TopBean, QuickViewHolder>() {
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: TopBean?
    ) {
        // A null item still reaches upDateItemBean, where only the rank badge is then refreshed.
        upDateItemBean(holder,item,position)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: TopBean?,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(holder, position, item, payloads)
        // Payloads are not read, so any partial notify redraws the whole row.
        upDateItemBean(holder,item,position)
    }

    /*更新item数据*/
    @SuppressLint("SetTextI18n")
    private fun upDateItemBean(
        holder: QuickViewHolder,
        item: TopBean?,
        position: Int
    ) {
        val booksCoverView = ItemHotListBinding.bind(holder.itemView)
        item?.apply {
            cover?.let { booksCoverView.imBookCover.loadRoundImage(it, 12f) }
            booksCoverView.tvNum.text = String.format(context.getString(R.string.listener_number), listen)
            booksCoverView.tvBookNameAndAuthor.text = "$title | ${String.format(context.getString(R.string.str_anchor_name), author)}"
            booksCoverView.imCollect.setBackgroundResource(if (isFavorite) R.drawable.ic_favorite else R.drawable.ic_collect)
            booksCoverView.tvBookIntro.text = intro
            // lastUpdate is read with pattern yyyy-MM-dd HH:mm:ss and rewritten as yyyy-MM; a null
            // value is passed on as an empty string.
            booksCoverView.tvMaxNumAndUpdatedTime.text =
                String.format(
                    context.getString(R.string.str_max_time_and_update_time),
                    total.toString(),
                    DateUtils.getDateStringToNewDateString(lastUpdate ?: "", "yyyy-MM-dd HH:mm:ss", "yyyy-MM")
                )
            /*书籍状态*/
            when (state) {
                // Only states 1, 2 and 3 set a label; any other value leaves tvBookType with the
                // text from the view's previous binding.
                1 -> {
                    booksCoverView.tvBookType.text = context.getString(R.string.str_serialize)
                }
                2 -> {
                    booksCoverView.tvBookType.text = context.getString(R.string.str_pause)
                }
                3 -> {
                    booksCoverView.tvBookType.text = context.getString(R.string.str_completed)
                }
            }

            /*限免优先*/
            if (currentFree) {
                // currentFree wins over freeType, so an item in a limited free window shows the
                // time-free badge whatever its fee type.
                booksCoverView.tvType.text = context.getString(R.string.str_time_free)
                booksCoverView.tvType.background = context.resources.getDrawable(R.drawable.ic_free_time, null)
            } else {
                /*按收费类型显示*/
                when (freeType) {
                    // freeType 1 and 3 share the VIP badge and 2 shows the free badge; other
                    // values leave tvType as last bound.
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


        }

        // Rank is position plus one: positions 0 to 2 show the image badges ic_position_1 to
        // ic_position_3 and hide the number, and any later row hides the image and shows the
        // number, so position 9 gives 10. Each branch sets both views so a recycled row doesn't
        // keep the other badge.
        when (position+1) {
            1->{
                booksCoverView.imPosition.setBackgroundResource(R.drawable.ic_position_1)
                booksCoverView.imPosition.visible()
                booksCoverView.tvPosition.invisible()
            }
            2->{
                booksCoverView.imPosition.setBackgroundResource(R.drawable.ic_position_2)
                booksCoverView.imPosition.visible()
                booksCoverView.tvPosition.invisible()
            }
            3->{
                booksCoverView.imPosition.setBackgroundResource(R.drawable.ic_position_3)
                booksCoverView.imPosition.visible()
                booksCoverView.tvPosition.invisible()
            }
            else->{
                booksCoverView.tvPosition.text=(position+1).toString()
                booksCoverView.tvPosition.visible()
                booksCoverView.imPosition.invisible()
            }
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(com.home.R.layout.item_hot_list, parent)
    }
}
