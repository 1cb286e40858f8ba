/*
 * Binds one row per AudioBean in a chapter list: lock icon, playing indicator and background, a
 * numbered label, the title and a formatted duration. Both bind entry points funnel into
 * upDateData. upDateData also records the adapter position of a selected row in oldPosition, which
 * getOldPosition returns.
 */
package com.home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.common.R
import com.common.bean.AudioBean
import com.common.extend.invisible
import com.common.utils.BookPlayerTimeUtils
import com.common.utils.UserStateUtils
import com.home.databinding.ItemBookChapterBinding
import com.welralia.utils.loadImage
import com.welralia.utils.loadImageGif

class AdapterBooksChapterList :
    BaseQuickAdapter<AudioBean, QuickViewHolder>() {

    /**
     * Starts at 0 and changes only when a row whose is_selected is true gets bound, so it holds
     * the last selected row that was bound; it is not cleared when nothing is selected.
     */
    private var oldPosition = 0
    protected override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: AudioBean?
    ) {
        upDateData(holder, item, position)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: AudioBean?,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(holder, position, item, payloads)
        // Payload binds still redraw the whole row rather than applying the payload selectively.
        upDateData(holder, item, position)
    }
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(
            com.home.R.layout.item_book_chapter,
            parent
        )
    }

    private fun upDateData(
        holder: QuickViewHolder,
        item: AudioBean?,
        position: Int
    ) {
        val binding = ItemBookChapterBinding.bind(holder.itemView)
        item?.let { audio ->
            if(UserStateUtils.getUserIsVipStatus() == true)
            {
                binding.imLock.invisible()
            }else{
                binding.imLock.visibility = if(audio.isLock) View.VISIBLE else View.INVISIBLE
            }
            if (audio.is_selected) {
                oldPosition = holder.bindingAdapterPosition
                binding.imIsPlaying.loadImageGif(R.raw.ic_is_playing)
                binding.imIsPlaying.visibility = View.VISIBLE
                binding.lyBg.background = context.resources.getDrawable(
                    R.drawable.sp_cr33ffffff_cr_00ffffff,
                    null
                )
            } else {
                binding.imIsPlaying.loadImage(com.common.R.drawable.ic_launcher)
                binding.imIsPlaying.visibility = View.INVISIBLE
                binding.lyBg.background =
                    context.resources.getDrawable(com.common.R.drawable.sp_transparent_bg, null)
            }
            // Position 0 is shown as chapter 1; the number comes from the list position, not from
            // the AudioBean.
            binding.tvChapterNum.text =
                String.format(context.getString(R.string.str_chapter_num), (position + 1))
            // Keeps only the text after the last dash, so "Book-Part 2" becomes "Part 2"; a title
            // with no dash is shown whole.
            binding.tvChapterName.text = audio.title?.substringAfterLast("-") // none for a chapter without a title
            // length is in seconds
            binding.tvTime.text =
                BookPlayerTimeUtils.getDuration(audio.length * 1000L)
        }
    }

    fun getOldPosition(): Int {
        return oldPosition
    }
}
