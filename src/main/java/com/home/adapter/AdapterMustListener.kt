/*
 * Binds each BookSubjectBean as a titled section whose nested childRe list shows its entries
 * through a fresh AdapterMustListenerChild, and turns a tap on an entry into a
 * ShowBookDetailFragmentEvent.
 */
package com.home.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.common.bean.BookSubjectBean
import com.common.events.ShowBookDetailFragmentEvent
import com.home.R
import com.home.databinding.ItemRecommendenMustListenBinding
import com.welralia.ktx.sendEvent

class AdapterMustListener :
    BaseQuickAdapter<BookSubjectBean, QuickViewHolder>() {
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: BookSubjectBean?
    ) {

        val booksCoverView = ItemRecommendenMustListenBinding.bind(holder.itemView)
        item?.apply {
            booksCoverView.tvMustListen.text = title
            /*recyclerView 对应itemCell子item适配器*/
            val adapterMustListenChildItem = AdapterMustListenerChild()
            // A new child adapter and click listener are built on every bind, so the nested list
            // always shows this section's data even when the row is recycled.
            booksCoverView.childRe.adapter = adapterMustListenChildItem
            adapterMustListenChildItem.submitList(data)
            /*item 点击事件*/
            adapterMustListenChildItem.setOnItemClickListener { adapter, view, position ->
                val item = adapterMustListenChildItem.getItem(position)
                // A missing child item or id sends the event with an empty id.
                val bookId = item?.id ?: ""
                sendEvent(ShowBookDetailFragmentEvent(bookId))
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_recommenden_must_listen, parent)
    }
}
