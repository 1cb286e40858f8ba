package com.common.adapteritemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing between the chapter blocks of a grid with spanCount columns: a gap right of every column
 * but the last and below every row.
 */
class BookSTitleItemDecoration(private val spacing: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.right = if (position % spanCount == spanCount - 1) 0 else spacing
        outRect.bottom = spacing
    }
}
