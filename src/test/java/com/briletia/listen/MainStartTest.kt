/*
 * Starts MainActivity against the local API server and checks the main screen: the fixed labels
 * with the server's categories, the bookshelf and my tabs, search opened and closed with back, and
 * the exit popup. A second test presses back before any screen is added and expects the activity
 * to finish.
 */
package com.briletia.listen

import androidx.recyclerview.widget.RecyclerView
import com.briletia.listen.AppTest.find
import com.briletia.listen.fragment.MainFragment
import com.common.dialog.ExitOutPopup
import com.home.fragment.HomeFragment
import com.home.fragment.SearchFragment
import com.user.fragment.UserFragment
import com.zallenix.fragment.BookShelfFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainStartTest {

    @Test
    fun startShowsTheMainScreenWithTheServersCategoriesAndSwitchesTabs() {
        AppTest.server()
        val activity = AppTest.startMain()
        val main = activity.find<MainFragment>()!!
        val home = activity.find<HomeFragment>()!!
        // More than two tabs means the server's categories have come after the fixed 推荐 and 免费.
        AppTest.waitUntil("the category tabs") {
            (home.view?.findViewById<RecyclerView>(com.home.R.id.tabTitleRe)?.adapter?.itemCount ?: 0) > 2
        }
        val shown = HomeKit.texts(activity.window.decorView)
        for (title in listOf("听书", "书架", "我的", "推荐", "免费", "悬疑推理")) {
            // contains, not equals: a label may sit inside a longer text.
            assertTrue("$title in $shown", shown.any { it.contains(title) })
        }
        assertTrue(home.isVisible)

        main.mBinding.tvBookshelf.performClick()
        AppTest.waitUntil("the bookshelf tab") { activity.find<BookShelfFragment>()!!.isVisible }
        assertTrue(!home.isVisible)
        main.mBinding.tvMy.performClick()
        AppTest.waitUntil("the my tab") { activity.find<UserFragment>()!!.isVisible }

        main.mBinding.lyStarch.performClick()
        AppTest.waitUntil("the search screen") { activity.find<SearchFragment>()?.isResumed == true }
        activity.onBackPressed()
        AppTest.waitUntil("back to the main screen") { activity.find<SearchFragment>() == null }
        // Back from search only closes the search screen; the activity stays.
        assertTrue(!activity.isFinishing)

        // The exit button must put an ExitOutPopup into the window's view tree.
        main.mBinding.imageBack.performClick()
        AppTest.waitUntil("the exit popup") { HomeKit.views(activity.window.decorView).any { it is ExitOutPopup } }
    }

    @Test
    fun backBeforeTheCategoriesCameClosesTheApp() {
        val server = AppTest.server()
        synchronized(server) { // the stand-in answers nothing while held: no screen is added yet
            // setup returns before any category answer, so back is pressed on an empty main
            // screen.
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.onBackPressed()
            // Unlike back from search in the other test, this back finishes the activity.
            assertTrue(activity.isFinishing)
        }
    }
}
