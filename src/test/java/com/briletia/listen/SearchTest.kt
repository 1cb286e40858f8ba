package com.briletia.listen

import android.view.View
import android.view.inputmethod.EditorInfo
import com.briletia.listen.AppTest.find
import com.briletia.listen.HomeKit.tap
import com.briletia.listen.HomeKit.texts
import com.briletia.listen.fragment.MainFragment
import com.common.utils.ComCacheUtils
import com.home.fragment.SearchFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /**
     * Taps the search entry on MainFragment and waits for SearchFragment to resume. It returns
     * that fragment.
     */
    private fun openSearch(activity: MainActivity): SearchFragment {
        tap(activity.find<MainFragment>()!!.mBinding.lyStarch)
        AppTest.waitUntil("the search page") { activity.find<SearchFragment>()?.isResumed == true }
        return activity.find<SearchFragment>()!!
    }

    /**
     * Gives the titles in the result adapter, in display order.
     */
    private fun titles(search: SearchFragment) = search.adapterSearch.items.map { it.title }

    /**
     * Searches through the button and through the keyboard action, checks that an empty keyword
     * changes nothing, then restarts the app to show the history. Tapping a history word repeats
     * its search, and the clear button hides the history.
     */
    @Test
    fun twoSearchesListTheServersBooksAndStayInTheHistoryAfterARestart() {
        AppTest.server()
        // The controller is kept so that the first screen can be destroyed before the restart.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        AppTest.waitUntil("the main screen") { first.get().find<MainFragment>()?.isResumed == true }
        var search = openSearch(first.get())
        // No search has been made yet, so the history area is hidden.
        assertEquals(View.GONE, search.mBinding.flodLayout.visibility)

        search.mBinding.searchEd.setText("米朵")
        tap(search.mBinding.imSearch)
        AppTest.waitUntil("the results for the first word") { titles(search) == listOf("小熊的森林", "星星邮递员") }
        search.mBinding.searchEd.setText("沈青")
        // The keyboard's search action starts a search just as the search button does.
        search.mBinding.searchEd.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppTest.waitUntil("the results for the second word") { titles(search) == listOf("旧宅里的钟声", "午夜电台") }
        assertEquals(View.VISIBLE, search.mBinding.refreshLayout.visibility)

        // An empty keyword sends nothing and keeps both the results and the history.
        val history = ComCacheUtils.getSearchHistory()
        search.mBinding.searchEd.setText("")
        tap(search.mBinding.imSearch)
        AppTest.advance(1000)
        assertEquals(listOf("旧宅里的钟声", "午夜电台"), titles(search))
        assertEquals(history, ComCacheUtils.getSearchHistory())

        // Only search history stored through ComCacheUtils can survive here, because the first
        // activity is fully destroyed before the next one starts.
        first.pause().stop().destroy()
        val activity = AppTest.startMain()
        search = openSearch(activity)
        assertEquals(View.VISIBLE, search.mBinding.flodLayout.visibility)
        assertTrue(texts(search.mBinding.flodLayout).containsAll(listOf("沈青", "米朵")))

        // The first history entry is the word searched last.
        val word = search.mBinding.flodLayout.findViewById<View>(com.common.R.id.ly)
        assertEquals(listOf("沈青"), texts(word))
        tap(word)
        AppTest.waitUntil("the results of the history word") { titles(search) == listOf("旧宅里的钟声", "午夜电台") }
        tap(search.mBinding.imClear)
        assertEquals(View.GONE, search.mBinding.flodLayout.visibility)
    }

    /**
     * A search with more than one page of results is followed by a suggestion tap. The suggestion
     * must replace the list instead of adding to it.
     */
    @Test
    fun aSuggestionAfterALongerSearchStartsAListOfItsOwn() {
        AppTest.server()
        val search = openSearch(AppTest.startMain())
        search.mBinding.searchEd.setText("广播剧团")
        tap(search.mBinding.imSearch)
        // A page holds 20 results. Loading more adds the last 2, which gives 22.
        AppTest.waitUntil("the first page") { search.adapterSearch.items.size == 20 }
        val refresh = search.mBinding.refreshLayout
        refresh.autoLoadMore()
        AppTest.waitUntil("the second page") { AppTest.advance(50); search.adapterSearch.items.size == 22 }

        search.mBinding.searchEd.setText("") // back to the suggestions
        tap(search.mBinding.tvRecommended1) // a category's name: no title or author holds it
        AppTest.waitUntil("no results") { AppTest.advance(50); search.adapterSearch.items.isEmpty() && texts(search.mBinding.searchRe).contains("暂无数据") }
        refresh.autoRefresh() // asks for the suggestion again
        // Waits for the refresh to go back to idle. The list must still be empty, so the refresh
        // repeated the suggestion search and not the earlier keyword.
        AppTest.waitUntil("the refresh") { AppTest.advance(50); refresh.state == RefreshState.None }
        assertEquals(emptyList<String>(), titles(search))
    }
}
