/*
 * Binds one ranking card per BookTopBean, each holding its own nested list of TopBean entries.
 * Every bind builds a new AdapterHotComChild for bean.list. A tap on a child row is turned into a
 * ShowBookDetailFragmentEvent carrying that book's id.
 */
package com.home.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.common.bean.BookTopBean
import com.common.events.ShowBookDetailFragmentEvent
import com.home.R
import com.home.databinding.ItemHotComBinding
import com.welralia.ktx.sendEvent
import com.welralia.utils.loadRoundImage

class AdapterHotCom :
    BaseQuickAdapter<BookTopBean, QuickViewHolder>() {
    protected override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: BookTopBean?
    ) {
        val binding = ItemHotComBinding.bind(holder.itemView)
        item?.let { bean ->
            bean.bgImg?.let {
                binding.imRealTimeBgCover.loadRoundImage(it, 12f)
            }
            binding.tvRealTimeHotTitle.text = bean.title
            // A fresh child adapter per bind means a recycled card never shows the previous card's
            // list.
            val adapterHotComChild = AdapterHotComChild()
            adapterHotComChild.submitList(bean.list)
            binding.hotChildRc.adapter = adapterHotComChild
            adapterHotComChild.setOnItemClickListener { adapter, view, clickPosition ->
                val topBean = adapterHotComChild.getItem(clickPosition)
                // A null item or id yields an empty-string id, and the event is still sent.
                val id = topBean?.id?:""
                sendEvent(ShowBookDetailFragmentEvent(id))
            }
            // Nested scrolling is off so the inner list does not scroll on its own inside the
            // outer one.
            binding.hotChildRc.isNestedScrollingEnabled = false
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(
            R.layout.item_hot_com,
            parent
        )
    }
}
