/*
 * Checks the app's plumbing below the screens: stored session and play values, an event sent off
 * the main thread, and HomeMviModel's book request state.
 */
package com.briletia.listen

import com.briletia.listen.AppTest.find
import com.common.events.ShowSearchFragmentEvent
import com.common.utils.ComCacheUtils
import com.common.utils.UserStateUtils
import com.home.fragment.SearchFragment
import com.home.mvimodel.HomeMviModel
import com.home.state.BookDetailUiState
import com.tencent.mmkv.MMKV
import com.welralia.base.viewmodel.ISingleUiState
import com.welralia.ktx.sendEvent
import com.welralia.utils.IOUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseLayerTest {

    @Test
    fun savedSessionAndPlayStateAreReadBackAfterARestart() {
        UserStateUtils.setToken("Bearer t1")
        UserStateUtils.setUserName("Lin")
        ComCacheUtils.setPlayPosition(7)
        ComCacheUtils.setSearchHistory("[\"fog\"]")
        // Initializing MMKV again after the writes plays the restart; every read below follows it.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        assertEquals("Bearer t1", UserStateUtils.getToken())
        assertEquals("Lin", UserStateUtils.getUserName())
        assertEquals(7, ComCacheUtils.getPlayPosition())
        assertEquals("[\"fog\"]", ComCacheUtils.getSearchHistory())
        // The search history belongs to the logged-in user.
        UserStateUtils.setToken("Bearer t2")
        // Under another token the history must read empty, not t1's.
        assertEquals("", ComCacheUtils.getSearchHistory())
    }

    @Test
    fun anEventSentFromABackgroundCoroutineReachesTheScreenOnTheMainThread() {
        AppTest.server()
        val activity = AppTest.startMain()
        // Sent from IOUtils.ioScope, off the main thread; the wait idles the main looper, where
        // the screen change has to land.
        IOUtils.ioScope.launch { sendEvent(ShowSearchFragmentEvent()) }
        AppTest.waitUntil("the search screen") { activity.find<SearchFragment>()?.isResumed == true }
    }

    @Test
    fun aModelRequestGivesTheServersDataOrTheErrorState() {
        AppTest.server()
        val model = HomeMviModel()
        // Asks the model for one book, then takes the first state of sUiStateFlow on an IO
        // coroutine; waitUntil idles the main looper until that state is set.
        fun detail(id: String): ISingleUiState {
            model.getBookDetail(id)
            var state: ISingleUiState? = null
            IOUtils.ioScope.launch { state = model.sUiStateFlow.first() }
            AppTest.waitUntil("the detail state") { state != null }
            return state!!
        }
        val found = detail("b01") as BookDetailUiState.SUCCESS
        assertEquals("b01", found.bookDetail.id)
        // b01 must come back with more than 50 entries in its audio list.
        assertTrue(found.bookDetail.audioList!!.size > 50)
        // An id the server does not know must give the FALL state.
        assertTrue(detail("no-such-book") is BookDetailUiState.FALL)
    }
}
