/*
 * Robolectric tests of the "my" tab. Each test fills the API server with plays, book openings or a
 * login scan before or after MainActivity starts. It then checks the tab against what the server
 * returns. The tests cover the play and browse history pages (ordering, paging, a retried failed
 * page, a change of user and the tap targets) and the logout flow, which clears the token, the
 * name and the stored play position.
 */
package com.briletia.listen

import android.provider.Settings
import android.view.View
import com.briletia.listen.AppTest.find
import com.briletia.listen.HomeKit.tap
import com.briletia.listen.HomeKit.tapRow
import com.briletia.listen.HomeKit.texts
import com.briletia.listen.fragment.MainFragment
import com.common.dialog.LoginOutPopup
import com.common.utils.ComCacheUtils
import com.common.utils.UserStateUtils
import com.home.fragment.BookDetailFragment
import com.user.databinding.ItemHistoryBinding
import com.user.fragment.BrowseHistoryFragment
import com.user.fragment.PlayHistoryFragment
import com.user.fragment.UserFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h470dp-land-mdpi") // a head unit's width: the history pager beside the VIP card gets its room
class UserTabTest {

    /**
     * Taps the tab's entry on MainFragment and waits for UserFragment to resume. It returns that
     * fragment.
     */
    private fun openMyTab(activity: MainActivity): UserFragment {
        tap(activity.find<MainFragment>()!!.mBinding.tvMy)
        AppTest.waitUntil("the my tab") { activity.find<UserFragment>()?.isResumed == true }
        return activity.find<UserFragment>()!!
    }

    @Test
    fun playedAndOpenedBooksShowInTheTwoHistoryPages() {
        val server = AppTest.server()
        val token = AppTest.login()
        server.setVip(token, true)
        // Records two plays with the number of the last chapter heard. b05 is recorded last, so it
        // is the newest.
        for ((id, n) in listOf("b02" to 3, "b05" to 7)) AppTest.call("POST", "book/record_play", "Bearer $token", "{\"bookId\":\"$id\",\"numbers\":$n}")
        // Opening a book's detail is what adds it to the browse history.
        for (id in listOf("b03", "b04")) AppTest.call("GET", "book/detail?id=$id", "Bearer $token")
        // The screen starts only after the data exists, so the first loads already see it.
        val activity = AppTest.startMain()
        val b = openMyTab(activity).mBinding
        AppTest.waitUntil("the VIP card") { b.tvVipExpireTime.text.endsWith("到期") }
        assertEquals(listOf("VIP会员", "立即续费"), listOf(b.tvTitle, b.tvRenew).map { it.text.toString() })

        AppTest.waitUntil("the play history") { (activity.find<PlayHistoryFragment>()?.adapterPlayHistory?.itemCount ?: 0) == 2 }
        val plays = activity.find<PlayHistoryFragment>()!!
        // The newest entry comes first, so b05 comes before b02.
        assertEquals(listOf("b05", "b02"), plays.adapterPlayHistory.items.map { it.id })
        assertTrue(texts(plays.view).containsAll(listOf("小熊的森林", "已听7集", "旧宅里的钟声", "已听3集", "主播：沈青")))
        tapRow(plays.mBinding.playHistoryRy, 0) // plays on from the last heard chapter
        val extras = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.extras!!
        // A play history row opens the player with autoplay on. numbers 7 counts from 1, so the
        // chapter index passed is 6.
        assertEquals(listOf("b05", true, 6), listOf(extras.getString("bookId"), extras.getBoolean("key_need_auto_play"), extras.getInt("key_book_play_position")))

        tap(b.tvBrowsHistory)
        AppTest.waitUntil("the browse history") { (activity.find<BrowseHistoryFragment>()?.adapterBrowseHistory?.itemCount ?: 0) == 2 }
        val views = activity.find<BrowseHistoryFragment>()!!
        // b04 was opened last, so it comes first. Row 1 is b03.
        assertEquals(listOf("b04", "b03"), views.adapterBrowseHistory.items.map { it.id })
        tapRow(views.mBinding.browseHistoryRy, 1)
        AppTest.waitUntil("the tapped book's detail") { activity.find<BookDetailFragment>()?.bookDetail?.id == "b03" }
    }

    @Test
    fun aFailedNextPageIsAskedForAgainAndAnotherUsersHistoryReplacesTheRows() {
        AppTest.server()
        val token = AppTest.login()
        // Plays b01 to b22 in order, so b22 is the newest and b01 the oldest.
        for (n in 1..22) AppTest.call("POST", "book/record_play", "Bearer $token", "{\"bookId\":\"b%02d\",\"numbers\":1}".format(n))
        for (id in listOf("b04", "b09", "b12")) AppTest.call("GET", "book/detail?id=$id", "Bearer $token") // VIP books
        val activity = AppTest.startMain()
        val b = openMyTab(activity).mBinding
        AppTest.waitUntil("the first page") { activity.find<PlayHistoryFragment>()?.adapterPlayHistory?.items?.size == 20 }
        val plays = activity.find<PlayHistoryFragment>()!!
        UserStateUtils.setToken("Bearer expired") // the next page fails
        // Asks for the next page while the token is rejected. The list must stay at 20 rows.
        HomeKit.failedLoadMore(plays.mBinding.refreshLayout)
        UserStateUtils.setToken("Bearer $token")
        plays.mBinding.refreshLayout.autoLoadMore()
        // Loading more again with the restored token brings in the remaining 2 rows.
        AppTest.waitUntil("the second page") { AppTest.advance(100); plays.adapterPlayHistory.items.size == 22 }
        assertEquals("b01", plays.adapterPlayHistory.items.last().id)

        tap(b.tvBrowsHistory)
        // The rows are counted as child views, which means all three VIP books have been laid out.
        AppTest.waitUntil("the VIP rows") { activity.find<BrowseHistoryFragment>()?.mBinding?.browseHistoryRy?.childCount == 3 }
        val views = activity.find<BrowseHistoryFragment>()!!
        val other = AppTest.login("other-device") // another user, who opened three free books and played none
        for (id in listOf("b13", "b14", "b15")) AppTest.call("GET", "book/detail?id=$id", "Bearer $other")
        views.mBinding.refreshLayout.autoRefresh()
        // The refreshed rows come from the other user's token, newest first. They replace the
        // earlier rows instead of being added to them.
        AppTest.waitUntil("the other user's books") { AppTest.advance(100); views.adapterBrowseHistory.items.map { it.id } == listOf("b15", "b14", "b13") }
        val ry = views.mBinding.browseHistoryRy
        // The rows for these free books show an empty type label.
        assertEquals(listOf("", "", ""), (0 until ry.childCount).map { ItemHistoryBinding.bind(ry.getChildAt(it)).tvType.text.toString() })
        tap(b.tvPlayHistory)
        plays.mBinding.refreshLayout.autoRefresh()
        // The other user has played nothing, so the play history is empty and shows its
        // empty-state text.
        AppTest.waitUntil("the empty play history") { AppTest.advance(100); plays.adapterPlayHistory.items.isEmpty() && texts(plays.view).contains("暂无数据") }
    }

    @Test
    fun logoutClearsTheUserAndAsksForLoginAgain() {
        val server = AppTest.server()
        // the device id MainActivity registers with before it asks for the login code
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "head-unit-1")
        val activity = AppTest.startMain()
        val b = openMyTab(activity).mBinding
        // sessionId appears once MainActivity has asked the server for a login code.
        AppTest.waitUntil("the login code") { activity.sessionId != null }
        // A plain GET on the scan URL for this session takes the place of a phone scanning the
        // code.
        URL(server.baseUrl() + "login/scan/" + activity.sessionId).readBytes()
        // Each poll advances 500 ms so that the app's login check can run and fill the tab.
        AppTest.waitUntil("the logged-in tab") { AppTest.advance(500); b.tvUserName.text.toString() == "听友1001" && b.outLogin.visibility == View.VISIBLE }
        ComCacheUtils.setPlayPosition(4) // as a played chapter leaves it

        tap(b.outLogin)
        // The confirm popup is found among the views under the window's decor view.
        val popup = HomeKit.views(activity.window.decorView).filterIsInstance<LoginOutPopup>().first()
        tap(popup.findViewById<View>(com.common.R.id.tvConfirm))
        AppTest.waitUntil("the logged-out tab") { AppTest.advance(100); !popup.isShow && b.outLogin.visibility == View.GONE }
        assertEquals(listOf(View.GONE, View.GONE), listOf(b.historyVp, b.tvVipExpireTime).map { it.visibility })
        // Logging out empties the token and the shown name, and resets the stored play position
        // from 4 to 0.
        assertEquals(listOf("", "", 0), listOf(UserStateUtils.getToken(), b.tvUserName.text.toString(), ComCacheUtils.getPlayPosition()))
        // Once logged out, the app shows the login popup again by itself.
        AppTest.waitUntil("the login popup") { activity.loginPopup?.isShow == true }
    }
}
