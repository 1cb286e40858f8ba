/*
 * Drives the bookshelf tab against the local API server with a logged-in user's favourites.
 * shelfOf22 saves 22 of them and opens the tab at its 20-item first page, and loadMore pulls the
 * last two and checks order and the end of loading. The tests cover row texts and opening a
 * detail, a next page asked again after a failure, a reset to the first page after a tab switch,
 * emptying the shelf from detail screens, and the logged-out shelf.
 */
package com.briletia.listen

import com.briletia.listen.AppTest.find
import com.briletia.listen.HomeKit.tap
import com.briletia.listen.HomeKit.tapRow
import com.briletia.listen.HomeKit.texts
import com.briletia.listen.fragment.MainFragment
import com.common.events.ShowBookDetailFragmentEvent
import com.common.utils.UserStateUtils
import com.home.fragment.BookDetailFragment
import com.welralia.ktx.sendEvent
import com.zallenix.databinding.ItemBookFavoriteBinding
import com.zallenix.fragment.BookShelfFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookShelfTest {

    /**
     * Zero-padded: 1 gives b01 and 22 gives b22.
     */
    private val ids = (1..22).map { "b%02d".format(it) }

    /** Logs in, adds b01..b22 to the favourites (b22 last) and opens the bookshelf tab at its first page. */
    private fun shelfOf22(): Pair<MainActivity, BookShelfFragment> {
        AppTest.server()
        val auth = "Bearer " + AppTest.login()
        // Saved in order, so b22 is the newest favourite and leads the shelf.
        ids.forEach { AppTest.call("POST", "book/favorite", auth, "{\"bookId\":\"$it\"}") }
        // Gives b22 a play record at episode 2, which its row shows as 上次听到第2集.
        AppTest.call("POST", "book/record_play", auth, "{\"bookId\":\"b22\",\"numbers\":2}")
        val activity = AppTest.startMain()
        tap(activity.find<MainFragment>()!!.mBinding.tvBookshelf)
        val shelf = activity.find<BookShelfFragment>()!!
        // 20 of the 22 favourites: the first page.
        AppTest.waitUntil("the first page") { shelf.bookFavoriteAdapter.itemCount == 20 }
        return activity to shelf
    }

    private fun loadMore(shelf: BookShelfFragment) {
        shelf.mBinding.refreshLayout.autoLoadMore()
        // Advancing the looper clock 100 ms each round runs the app's delayed messages; 20 + 2 =
        // 22 means the second page came.
        AppTest.waitUntil("the next page") { AppTest.advance(100); shelf.bookFavoriteAdapter.itemCount == 22 }
        // Newest first with no repeats or gaps: b22, b21, down to b01.
        assertEquals(ids.reversed(), shelf.bookFavoriteAdapter.items.map { it.id })
        assertTrue(HomeKit.noMoreData(shelf.mBinding.refreshLayout))
    }

    @Test
    fun favouritesAreListedNewestFirstPageByPageAndOpenTheirDetail() {
        val (activity, shelf) = shelfOf22()
        val ry = shelf.mBinding.bookShelfRy
        AppTest.waitUntil("row 0 laid out") { ry.findViewHolderForAdapterPosition(0) != null }
        val row = ItemBookFavoriteBinding.bind(ry.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(listOf("晚钟", "主播：广播剧团", "免费", "完结", "1091人在听", "上次听到第2集"),
            listOf(row.tvBookName, row.tvAuthor, row.tvType, row.tvBookType, row.tvNum, row.tvListenHistory).map { it.text.toString() })
        loadMore(shelf)
        // Row 1 holds b21, the second newest.
        tapRow(ry, 1)
        AppTest.waitUntil("the tapped book's detail") { activity.find<BookDetailFragment>()?.bookDetail?.id == "b21" }
    }

    @Test
    fun aFailedNextPageIsAskedForAgain() {
        val (_, shelf) = shelfOf22()
        val token = UserStateUtils.getToken()
        UserStateUtils.setToken("Bearer expired") // the next page fails
        // The footer must return to RefreshState.None after the failed request before the token is
        // put back.
        HomeKit.failedLoadMore(shelf.mBinding.refreshLayout)
        UserStateUtils.setToken(token)
        // With the real token back the next page must still add exactly b02 and b01 after the
        // first 20, so the failed try neither skipped nor repeated a page.
        loadMore(shelf)
    }

    @Test
    fun backFromAnotherTabTheShelfStartsAgainAtItsFirstPage() {
        val (activity, shelf) = shelfOf22()
        loadMore(shelf)
        val main = activity.find<MainFragment>()!!.mBinding
        tap(main.tvHome)
        tap(main.tvBookshelf)
        // Returning to the tab must bring the list back down to 20 items; the loadMore after it
        // must again end at 22.
        AppTest.waitUntil("the first page again") { AppTest.advance(100); shelf.bookFavoriteAdapter.itemCount == 20 }
        loadMore(shelf)
    }

    @Test
    fun removingTheLastFavouritesFromTheirDetailsEmptiesTheShelf() {
        AppTest.server()
        val auth = "Bearer " + AppTest.login()
        val three = ids.take(3)
        three.forEach { AppTest.call("POST", "book/favorite", auth, "{\"bookId\":\"$it\"}") }
        val activity = AppTest.startMain()
        val main = activity.find<MainFragment>()!!.mBinding
        tap(main.tvBookshelf)
        val shelf = activity.find<BookShelfFragment>()!!
        AppTest.waitUntil("the three favourites") { shelf.bookFavoriteAdapter.itemCount == 3 }
        for (id in three) {
            sendEvent(ShowBookDetailFragmentEvent(id))
            // Looked up by id each time, since the detail screens of earlier books can still be in
            // the fragment tree.
            val detail = { AppTest.allFragments(activity.supportFragmentManager.fragments).filterIsInstance<BookDetailFragment>().firstOrNull { it.bookDetail?.id == id } }
            // 移出书架 shows the book is on the shelf; waiting for it keeps the tap from adding
            // instead of removing.
            AppTest.waitUntil("the detail of $id") { detail()?.mBinding?.tvCollect?.text.toString() == "移出书架" }
            tap(detail()!!.mBinding.addBookShelf)
            AppTest.waitUntil("$id removed") { detail()!!.mBinding.tvCollect.text.toString() == "加入书架" }
        }
        tap(main.tvHome)
        tap(main.tvBookshelf)
        // Switching tabs reloads the shelf, which now has no favourites and shows 暂无数据.
        AppTest.waitUntil("the empty view") { AppTest.advance(100); texts(shelf.view).contains("暂无数据") }
        assertEquals(0, shelf.bookFavoriteAdapter.items.size)
    }

    @Test
    fun loggedOutUserGetsTheEmptyShelf() {
        // No login happens before the shelf opens.
        AppTest.server()
        val activity = AppTest.startMain()
        tap(activity.find<MainFragment>()!!.mBinding.tvBookshelf)
        val shelf = activity.find<BookShelfFragment>()!!
        AppTest.waitUntil("the empty view") { texts(shelf.view).contains("暂无数据") }
        assertEquals(0, shelf.bookFavoriteAdapter.items.size)
    }
}
