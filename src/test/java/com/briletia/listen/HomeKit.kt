package com.briletia.listen

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.extend.ViewClickDelay
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

/** What the home, search and detail tests share: the texts on screen and taps on list rows. */
object HomeKit {

    /**
     * Depth first in child order; a null view or a non-text leaf adds nothing.
     */
    fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The view itself comes first, then its descendants depth first.
     */
    fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Taps row [pos] of the list, or the view [childId] in it. */
    fun tapRow(list: RecyclerView, pos: Int, childId: Int = 0) {
        AppTest.waitUntil("row $pos laid out") { list.findViewHolderForAdapterPosition(pos) != null }
        val row = list.findViewHolderForAdapterPosition(pos)!!.itemView
        // Resource ids are never 0, so 0 stands for the row itself.
        tap(if (childId == 0) row else row.findViewById<View>(childId))
    }

    /** Taps the view once the app's double-tap guard (clickDelay) lets a tap through again. */
    fun tap(view: View) {
        // A click within SPACE_TIME of the last one is dropped by the guard, so the tap waits
        // until it would count.
        AppTest.waitUntil("the tap guard") { System.currentTimeMillis() - ViewClickDelay.lastClickTime >= ViewClickDelay.SPACE_TIME }
        view.performClick()
    }

    /** Whether the list's load-more has ended (the app's finishLoadMoreWithNoMoreData). */
    fun noMoreData(layout: SmartRefreshLayout) =
        SmartRefreshLayout::class.java.getDeclaredField("mFooterNoMoreData").run { isAccessible = true; getBoolean(layout) }

    /** Pulls up for the next page (the footer leaves RefreshState.None at once) and waits until it has closed again. */
    fun failedLoadMore(layout: SmartRefreshLayout) {
        layout.autoLoadMore()
        // The clock is advanced on each pass so the failed load's delayed close can run.
        AppTest.waitUntil("the failed load") { AppTest.advance(50); layout.state == RefreshState.None }
    }
}
