/*
 * Binds each SubjectBean into the item_must_listener_child cell used inside a section row of
 * AdapterMustListener. Both bind overloads call upDateItemBean, which fills cover, listen count,
 * title, author, favourite icon, fee badge and state label from the item. Click handling is
 * attached by the owning adapter.
 */
package com.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.common.R
import com.common.bean.SubjectBean
import com.home.databinding.ItemMustListenerChildBinding
import com.welralia.utils.loadRoundImage

class AdapterMustListenerChild :
    BaseQuickAdapter<SubjectBean, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: SubjectBean?) {

        // A null item leaves every view as it was.
        upDateItemBean(holder, item)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: SubjectBean?,
        payloads: List<Any>
    ) {
        // Payloads are not read, so a partial update redraws the whole cell.
        super.onBindViewHolder(holder, position, item, payloads)
        upDateItemBean(holder, item)
    }

    /*更新item数据*/
    @SuppressLint("SetTextI18n")
    private fun upDateItemBean(
        holder: QuickViewHolder,
        item: SubjectBean?,
    ) {
        // The binding is rebuilt on each call; bind() needs the ids of item_must_listener_child to
        // match it.
        val booksCoverView = ItemMustListenerChildBinding.bind(holder.itemView)
        item?.apply {
            // A null cover skips the image load, so a recycled cell keeps its old picture.
            cover?.let { booksCoverView.imBookCover.loadRoundImage(it, 12f) }
            booksCoverView.tvNum.text = String.format(context.getString(R.string.listener_number), listen)
            booksCoverView.tvBookName.text = title
            booksCoverView.tvAuthor.text = String.format(context.getString(R.string.str_anchor_name), author)
            booksCoverView.imCollect.setBackgroundResource(if (isFavorite) R.drawable.ic_favorite else R.drawable.ic_collect)
            // Limited free status overrides fee type: currentFree shows the time-free badge;
            // otherwise freeType 1 or 3 shows VIP and 2 shows free. Other values change nothing.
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
                // Only states 1, 2 and 3 map to a label; others keep the text from the last
                // binding.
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
        return QuickViewHolder(com.home.R.layout.item_must_listener_child, parent)
    }
}
