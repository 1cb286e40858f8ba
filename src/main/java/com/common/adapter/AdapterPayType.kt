/*
 * Binds payment option rows with the sale price, the remark, the name, and the original price in
 * struck-through text. A background image is shown only on the selected option. The position of
 * the last selected row bound is exposed read-only through oldSelectedPosition.
 */
package com.common.adapter

import android.content.Context
import android.graphics.Paint
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.common.R
import com.common.bean.PayTypeBean
import com.common.databinding.ItemPayTypeBinding
import com.common.extend.invisible
import com.common.extend.visible

class AdapterPayType : BaseQuickAdapter<PayTypeBean, QuickViewHolder>() {

    /**
     * Starts at 0 and changes only when a selected item binds. If the selection moves without a
     * rebind, it still holds the earlier row.
     */
    var oldSelectedPosition: Int = 0
        private set

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: PayTypeBean?) {
        ItemPayTypeBinding.bind(holder.itemView).let {
            item?.let { itData ->
                it.tvPrice.text = itData.salePrice.toString()
                it.tvInfo.text = itData.remark
                // getString already places the price in str_original_price, and String.format is
                // then applied to that finished text with no arguments.
                it.tvOriginalPrice.text = String.format(
                    context.getString(
                        R.string.str_original_price,
                        itData.price.toString()
                    )
                )
                it.tvType.text = itData.name
                if (itData.isSelected) {
                    it.imBg.visible()
                    oldSelectedPosition = holder.bindingAdapterPosition
                } else {
                    it.imBg.invisible()
                }

            }
            // This sits outside the null check, so every bound row gets the strike-through.
            // Assigning flags replaces any other flags on the paint.
            it.tvOriginalPrice.paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG

        }


    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_pay_type, parent)
    }


}
