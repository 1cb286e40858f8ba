/*
 * Drives the home tab against the local API server: the recommended page's lists and a book opened
 * from a nested list, a one-page category with a favourite toggle, a category's next page after a
 * try made while the server is down, and category pages opened again and rebuilt by recreate.
 * openCategory maps a typeId to a tab position, taps it and returns the resumed page for that
 * typeId once it holds the expected count of books.
 */
package com.briletia.listen

import androidx.recyclerview.widget.RecyclerView
import com.briletia.listen.AppTest.find
import com.briletia.listen.HomeKit.tapRow
import com.briletia.listen.HomeKit.texts
import com.home.fragment.BookDetailFragment
import com.home.fragment.HomeCommonBookFragment
import com.home.fragment.HomeFragment
import com.home.fragment.RecommendedFragment
import apiserver.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    @Test
    fun recommendedPageShowsTheServersListsAndOpensATappedBook() {
        AppTest.server()
        val activity = AppTest.startMain()
        val page = activity.find<RecommendedFragment>()!!
        // All three adapters must be filled before the screen's texts are read.
        AppTest.waitUntil("the must-listen and top lists") {
            page.mustListenerAdapter.itemCount == 2 && page.mustListenerAdapter2.itemCount == 4 && page.topHotCom.itemCount == 3
        }
        val shown = texts(page.view)
        assertEquals(listOf("热播榜", "新书榜", "完结榜"), page.topHotCom.items.map { it.title })
        // 暂无播放记录 is expected, since no user has logged in here.
        for (text in listOf("悬疑推理", "科幻奇幻", "雾港疑案", "热播榜", "暂无播放记录")) {
            assertTrue("$text in $shown", shown.contains(text))
        }
        val firstRow = page.mBinding.mustListenRc.findViewHolderForAdapterPosition(0)!!.itemView
        // Each row of mustListenRc holds its own list, childRe; its first book is 雾港疑案.
        tapRow(firstRow.findViewById(com.home.R.id.childRe), 0)
        AppTest.waitUntil("the tapped book's detail") {
            activity.find<BookDetailFragment>()?.mBinding?.tvBookName?.text?.toString() == "雾港疑案"
        }
    }

    @Test
    fun categoryPageListsItsBooksStopsAtTheLastPageAndTogglesAFavourite() {
        val server = AppTest.server()
        val token = AppTest.login()
        val page = openCategory(AppTest.startMain(), "1", 3)
        val list: RecyclerView = page.mBinding.bookRecyclerView
        assertTrue(texts(list).containsAll(listOf("雾港疑案", "旧宅里的钟声", "午夜电台")))
        // The stand-in holds one page (maxpage 1): loading more has ended.
        assertTrue(HomeKit.noMoreData(page.mBinding.refreshLayout))

        // Taps the favourite icon in row 1, the book b02.
        tapRow(list, 1, com.home.R.id.imCollect)
        AppTest.waitUntil("the favourite on the server") { server.favourites(token) == listOf("b02") }
        AppTest.waitUntil("the favourite shown") { (list.adapter as com.home.adapter.AdapterHomeCommonBook).getItem(1)!!.isFavorite }
        // Still only b02 once the row shows it, so the tap made one toggle.
        assertEquals(listOf("b02"), server.favourites(token))
    }

    @Test
    fun categoryPageLoadsItsNextPageAlsoAfterAFailedTry() {
        val server = AppTest.server()
        val page = openCategory(AppTest.startMain(), "6", 20)
        val refresh = page.mBinding.refreshLayout
        // Category 6 has more than its first 20 books, so loading more is still open.
        assertTrue(!HomeKit.noMoreData(refresh))
        // Kept so the restarted server answers at the base URL the app already uses.
        val port = URL(server.baseUrl()).port
        server.stop() // the next page fails: no server answers
        HomeKit.failedLoadMore(refresh)
        ApiServer.start(port)
        // The retry must bring the second page: 20 + 2 = 22 books.
        refresh.autoLoadMore()
        AppTest.waitUntil("the second page") { AppTest.advance(50); page.mBinding.bookRecyclerView.adapter!!.itemCount == 22 }
        assertTrue(HomeKit.noMoreData(refresh))
    }

    @Test
    fun aCategoryPageOpenedAgainStillWorksAndTheSystemCanRebuildThePages() {
        val server = AppTest.server()
        val token = AppTest.login()
        // Built by hand rather than through startMain, to keep the controller for recreate below.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        AppTest.waitUntil("the main screen") { controller.get().supportFragmentManager.fragments.any { it.isResumed } }
        openCategory(controller.get(), "1", 3)
        openCategory(controller.get(), "6", 20) // the first pages leave the pager
        // typeId 0 maps to tab 1, the free page.
        val list = openCategory(controller.get(), "0", 20).mBinding.bookRecyclerView // the free page, added again
        val id = (list.adapter as com.home.adapter.AdapterHomeCommonBook).getItem(1)!!.id
        tapRow(list, 1, com.home.R.id.imCollect)
        AppTest.waitUntil("the favourite on the server") { server.favourites(token) == listOf(id) }
        controller.recreate() // as after a configuration change: the system rebuilds the pages it had
        AppTest.waitUntil("the rebuilt home screen") {
            // allFragments searches child fragment managers too, so a nested recommended page is
            // found.
            AppTest.allFragments(controller.get().supportFragmentManager.fragments).any { it is RecommendedFragment && it.isResumed }
        }
    }

    /** Taps category [typeId]'s tab (after the recommended and free tabs) and waits for its first [books]. */
    private fun openCategory(activity: MainActivity, typeId: String, books: Int): HomeCommonBookFragment {
        val tabs = activity.find<HomeFragment>()!!.mBinding.tabTitleRe
        // Waits for all 8 tabs, the server's categories included.
        AppTest.waitUntil("the category tabs") { (tabs.adapter?.itemCount ?: 0) == 8 }
        // Position 0 is the recommended tab: typeId 1 gives position 2, typeId 6 gives position 7.
        val tab = typeId.toInt() + 1
        // Scrolls the tab into view so its view holder exists for tapRow.
        tabs.scrollToPosition(tab)
        tapRow(tabs, tab)
        var page: HomeCommonBookFragment? = null
        AppTest.waitUntil("category $typeId's first $books books") {
            // Several category pages can be added at once, so a match needs the typeId and a
            // resumed page; the last match found is returned.
            page = AppTest.allFragments(activity.supportFragmentManager.fragments)
                .filterIsInstance<HomeCommonBookFragment>().firstOrNull { it.typeId == typeId && it.isResumed }
            (page?.mBinding?.bookRecyclerView?.adapter?.itemCount ?: 0) == books
        }
        return page!!
    }
}
