/*
 * Checks the book detail screen and the list screens opened from the recommended page against the
 * local API server. The detail shows b03's fields and puts it on the user's shelf; the daily and
 * newest lists load two pages, report no more data and close with back; then a top list opens its
 * hot list, and a tapped row its book.
 */
package com.briletia.listen

import com.briletia.listen.AppTest.find
import com.briletia.listen.HomeKit.tap
import com.briletia.listen.HomeKit.tapRow
import com.common.bean.RecommendationBean
import com.common.events.ShowBookDetailFragmentEvent
import com.home.fragment.BookDetailFragment
import com.home.fragment.DayRecommendedFragment
import com.home.fragment.HotComFragment
import com.home.fragment.RecommendedFragment
import com.welralia.ktx.sendEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DetailAndListsTest {

    @Test
    fun detailShowsTheServersBookAndAddsItToTheBookshelf() {
        val server = AppTest.server()
        val token = AppTest.login()
        val activity = AppTest.startMain()
        sendEvent(ShowBookDetailFragmentEvent("b03"))
        AppTest.waitUntil("the detail of b03") { activity.find<BookDetailFragment>()?.bookDetail != null }
        val b = activity.find<BookDetailFragment>()!!.mBinding
        assertEquals(
            listOf("运河往事", "主播：周远", "共52集", "| 2024-06", "VIP", "连载", "加入书架"),
            listOf(b.tvBookName, b.bookAuthor, b.bookTime, b.tvUpdateTime, b.tvType, b.tvBookType, b.tvCollect).map { it.text.toString() })
        assertEquals("沿着大运河，讲述两岸城镇的千年变迁。", b.tvIntro.text.toString())

        tap(b.addBookShelf)
        // favourites(token) asks the server itself, so this checks that the request arrived, not
        // only that the button changed.
        AppTest.waitUntil("the book on the server's bookshelf") { server.favourites(token) == listOf("b03") }
        AppTest.waitUntil("the remove button") { b.tvCollect.text.toString() == "移出书架" }
    }

    @Test
    fun dailyNewestAndHotListsShowTheirPagesAndCloseWithBack() {
        AppTest.server()
        val activity = AppTest.startMain()
        val home = activity.find<RecommendedFragment>()!!
        // Each Quad is a list's button, its title, the ids of its first five books and its total
        // after two pages: 26 is 20 plus 6, 34 is 20 plus 14.
        for ((button, title, first, total) in listOf(
            Quad(home.mBinding.recommendedBg2, "每日推荐", listOf("b01", "b03", "b05", "b09", "b13"), 26),
            Quad(home.mBinding.newestBg2, "最新发布", listOf("b12", "b09", "b03", "b06", "b01"), 34))) {
            tap(button)
            AppTest.waitUntil("a list page") { (activity.find<DayRecommendedFragment>()?.mAdapter?.itemCount ?: 0) == 20 }
            val page = activity.find<DayRecommendedFragment>()!!
            val shown = { page.mAdapter.items.map { (it as RecommendationBean).id } }
            assertEquals(first, shown().take(5))
            assertEquals(title, page.mBinding.tvTitle.text.toString())
            // The next page of the stand-in's list is its last (maxpage 2): then loading more has ended.
            page.mBinding.refreshLayout.autoLoadMore()
            AppTest.waitUntil("the next page") { AppTest.advance(100); shown().size == total }
            // As many distinct ids as rows: the second page repeated none of the first.
            assertEquals(total, shown().distinct().size)
            assertTrue(HomeKit.noMoreData(page.mBinding.refreshLayout))
            tap(page.mBinding.imBack)
            // find returns null once back has removed the list screen, so the next round of the
            // loop opens a fresh one.
            AppTest.waitUntil("the list closed") { activity.find<DayRecommendedFragment>() == null }
        }

        AppTest.waitUntil("the top lists") { home.topHotCom.itemCount == 3 }
        // Taps the cover view inside row 0, the first of the three top lists.
        tapRow(home.mBinding.topRe, 0, com.home.R.id.imRealTimeBgCover)
        AppTest.waitUntil("the hot list") { (activity.find<HotComFragment>()?.mAdapter?.itemCount ?: 0) == 10 }
        val hot = activity.find<HotComFragment>()!!
        assertEquals("b05", hot.mAdapter.getItem(0)!!.id)
        tapRow(hot.mBinding.recyclerRy, 1)
        // The expected id is read from the hot list's own row 1.
        AppTest.waitUntil("the tapped book's detail") { activity.find<BookDetailFragment>()?.bookDetail?.id == hot.mAdapter.getItem(1)!!.id }
    }
}

/**
 * Lets each list entry above destructure into four loop variables through the data class's
 * component functions.
 */
private data class Quad<A, B, C, D>(val a: A, val b: B, val c: C, val d: D)
