package com.briletia.listen

import com.briletia.listen.AppTest.find
import com.common.events.ShowBookDetailFragmentEvent
import com.common.utils.PlayerBookUtils
import com.home.activity.BookPlayingDetailActivity
import com.home.fragment.BookDetailFragment
import com.welralia.ktx.sendEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerTest {

    /** Opens the book's detail as a tap on it does and taps "play": the player screen it starts. */
    private fun openPlayer(main: MainActivity, bookId: String): BookPlayingDetailActivity {
        sendEvent(ShowBookDetailFragmentEvent(bookId))
        AppTest.waitUntil("the book detail") { main.find<BookDetailFragment>()?.bookDetail != null }
        main.find<BookDetailFragment>()!!.mBinding.startPlay.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(BookPlayingDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun aFreeBookPlaysFromItsDetailAndMovesOnToTheNextChapter() {
        AppTest.server()
        val main = AppTest.startMain()
        Login.throughQr()
        val player = openPlayer(main, "b02")
        AppTest.waitUntil("chapter 1 playing") { PlayerBookUtils.onIsPlaying() && player.mBinding.tvMaxTime.text == "00:02" }
        assertEquals("旧宅里的钟声", player.mBinding.tvBookName.text)
        assertEquals(12, player.adapterBookChapter.itemCount)
        assertTrue(player.adapterBookChapter.getItem(0)!!.is_selected)
        AppTest.waitUntil("the mini player") { main.mBinding.myPlayerView.chapterName?.text == "第1集" }

        AppTest.advance(2100)
        AppTest.waitUntil("chapter 2 playing") { PlayerBookUtils.onIsPlaying() && PlayerBookUtils.getChapterTitle() == "第2集" }
        AppTest.waitUntil("the screens on chapter 2") {
            player.mBinding.tvMaxTime.text == "00:03" && main.mBinding.myPlayerView.chapterName?.text == "第2集"
        }
        assertTrue(player.adapterBookChapter.getItem(1)!!.is_selected)
        AppTest.waitUntil("the play reported") { Login.get("book/record_play/list").contains("\"numbers\":2") }
    }
}
