/*
 * Adds grid spacing to RecyclerView items: items in the first span rows get bottom gap bSp, and
 * first-column items get right gap rSp, leaving every other edge zero.
 */
package com.common.adapteritemdecoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DayRecommendedItemDecoration(
    var lSp: Int = 0,
    var tSp: Int = 0,
    var rSp: Int = 0,
    var bSp: Int = 0,
    var span: Int

) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Throws ClassCastException unless the list uses a GridLayoutManager.
        val layoutManager = parent.layoutManager as GridLayoutManager
        val spanCount = layoutManager.spanCount
        val position = parent.getChildAdapterPosition(view) // 项在当前的条目位置
        // Row is position / spanCount; e.g. spanCount 3, span 2: positions 0 to 5 get bSp, and
        // positions 0, 3, 6 get rSp.
        if (position / spanCount < this.span) {
            if (position % spanCount == 0) {
                outRect.set(0, 0, rSp, bSp)
            } else {
                outRect.set(0, 0, 0, bSp)
            }
        } else {
            if (position % spanCount == 0) {
                outRect.set(0, 0, rSp, 0)
            } else {
                outRect.set(0, 0, 0, 0)
            }

        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
    }

}
