/*
 * Robolectric tests that drive playback from the main screen to the player screen and check both
 * against the player's static state. Each test starts the API server, builds MainActivity, logs in
 * and then calls openPlayer. openPlayer posts the detail event, taps play, and builds
 * BookPlayingDetailActivity from the intent that the tap recorded. The tests then move the clock
 * forward and poll with AppTest.waitUntil, comparing PlayerBookUtils' index, title, position and
 * speed with the views on both screens. Every controller is kept in started so that close can tear
 * the screens down after each test.
 */
package com.briletia.listen

import android.content.Intent
import android.net.Uri
import android.view.View
import com.briletia.listen.AppTest.find
import com.common.R
import com.common.events.ShowBookDetailFragmentEvent
import com.common.utils.PlayerBookUtils
import com.common.utils.UserStateUtils
import com.home.activity.BookPlayingDetailActivity
import com.home.fragment.BookDetailFragment
import com.welralia.ktx.sendEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    /**
     * Holds each controller that main and openPlayer build, in build order. close walks this list
     * backwards, so the player screen is destroyed before the main screen under it.
     */
    private val started = mutableListOf<ActivityController<*>>()

    /** Closes the screens as the app does, which also releases the player (statics outlive a test). */
    @After
    fun close() = started.reversed().forEach { it.pause().stop().destroy() }

    /**
     * setup runs create, start and resume. The wait then polls until a fragment is resumed, so
     * callers start from a main screen that has already loaded.
     */
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
        .also { m -> AppTest.waitUntil("the main screen") { m.supportFragmentManager.fragments.any { it.isResumed } } }

    /** Opens the book's detail as a tap on it does and taps "play": the player screen it starts. */
    private fun openPlayer(main: MainActivity, bookId: String): BookPlayingDetailActivity {
        // The event stands in for a tap on a book. The detail fragment shows up only once
        // MainActivity handles the event.
        sendEvent(ShowBookDetailFragmentEvent(bookId))
        // The play button needs the loaded bookDetail. Clicking it before the request returns
        // would have nothing to play.
        AppTest.waitUntil("the book detail") { main.find<BookDetailFragment>()?.bookDetail != null }
        main.find<BookDetailFragment>()!!.mBinding.startPlay.performClick()
        // Robolectric records started activities rather than launching them. nextStartedActivity
        // takes the intent that the play tap queued, and it is built by hand on the next line.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(BookPlayingDetailActivity::class.java, intent).setup().also { started += it }.get()
    }

    @Test
    fun aFreeBookPlaysFromItsDetailAndMovesOnToTheNextChapter() {
        AppTest.server()
        val main = main()
        AppTest.login()
        val player = openPlayer(main, "b02")
        // Each poll advances the clock by 50 ms so that the player and the UI updates can run.
        // shown must hold for the chapter that is playing at that moment.
        AppTest.waitUntil("a chapter on both screens") { AppTest.advance(50); shown(main, player, chapter()) }
        assertEquals("旧宅里的钟声", player.mBinding.tvBookName.text)
        assertEquals(12, player.adapterBookChapter.itemCount)
        val first = chapter()
        assertTrue(player.adapterBookChapter.getItem(first)!!.is_selected)

        // Jumps past the end of the current chapter. With a duration of 3000 and a position of
        // 1200, the clock moves 1810 ms, which lets the chapter end and the next one start.
        AppTest.advance(PlayerBookUtils.getDuration() - PlayerBookUtils.getCurrentPosition() + 10)
        AppTest.waitUntil("the next chapter on both screens") { AppTest.advance(50); chapter() == first + 1 && shown(main, player, first + 1) }
        assertTrue(player.adapterBookChapter.getItem(first + 1)!!.is_selected)
        // numbers counts chapters from 1, so the next chapter's index first + 1 is reported as
        // first + 2. The request is polled because the report reaches the server asynchronously.
        AppTest.waitUntil("the play reported") { AppTest.call("GET", "book/record_play/list", UserStateUtils.getToken()).toString().contains("\"numbers\":${first + 2}") }
    }

    @Test
    fun aBookWithMoreFreeChaptersThanItHasListsThemAllUnlocked() {
        AppTest.server()
        val main = main()
        AppTest.login() // not VIP
        val player = openPlayer(main, "b10") // 12 free chapters of 9
        // A free count larger than the chapter list must still give exactly 9 rows, with none of
        // them locked.
        AppTest.waitUntil("the chapters") { player.adapterBookChapter.itemCount == 9 }
        assertTrue(player.adapterBookChapter.items.none { it.isLock })
    }

    /** The index of the chapter playing, or -1. */
    private fun chapter() = if (PlayerBookUtils.onIsPlaying()) PlayerBookUtils.getPlayingIndexInAudioList() else -1

    /** Chapter lengths of the stand-in: 2 to 5 s. */
    private fun shown(main: MainActivity, player: BookPlayingDetailActivity, index: Int) = index >= 0 &&
        PlayerBookUtils.getChapterTitle() == "第${index + 1}集" && player.mBinding.tvMaxTime.text == "00:0${2 + index % 4}" &&
        main.mBinding.myPlayerView.chapterName?.text.toString() == "第${index + 1}集"

    /**
     * Gives the resource id that the view's background was inflated from. This is how the tests
     * read which icon a button shows. The view must not be null.
     */
    private fun icon(view: View?) = shadowOf(view!!.background).createdFromResId

    @Test
    fun theControlsChangeThePlayerAndBothScreens() {
        AppTest.server()
        val main = main()
        AppTest.login()
        val b = openPlayer(main, "b05").mBinding
        AppTest.waitUntil("a chapter playing") { chapter() >= 0 }
        val first = chapter()

        b.pause.performClick()
        AppTest.waitUntil("paused") {
            // A paused player shows ic_pause_big. The seek bar's max is the chapter duration in ms
            // as an Int, so a progress of 1500 means 1.5 s.
            !PlayerBookUtils.onIsPlaying() && icon(b.pause) == R.drawable.ic_pause_big && b.seekBar.max == PlayerBookUtils.getDuration().toInt()
        }
        b.seekBar.progress = 1500
        // Setting progress in code does not fire the touch callbacks. The listener's stop-tracking
        // callback is called directly, and that is the step that seeks.
        shadowOf(b.seekBar).onSeekBarChangeListener.onStopTrackingTouch(b.seekBar)
        assertEquals(1500L, PlayerBookUtils.getCurrentPosition())
        // From 1500 ms, fast backward lands on 0 and also resumes playback, as the next two
        // assertions check.
        b.imFastBackward.performClick()
        assertEquals(0L, PlayerBookUtils.getCurrentPosition())
        assertTrue(PlayerBookUtils.onIsPlaying())

        // One tap moves the speed from 1 to 1.5. The big icon on the player screen and the small
        // icon on the main screen's player view both change.
        b.multiple.performClick()
        assertEquals(1.5f, PlayerBookUtils.getSpeed())
        assertEquals(R.drawable.ic_speed1_5_big, icon(b.multiple))
        assertEquals(R.drawable.ic_speed1_5, icon(main.mBinding.myPlayerView.multiple))
        AppTest.advance(1000)
        // The position restarted at 0, so 1000 ms at 1.5x gives 1500 ms. The range allows up to
        // 100 ms of slack.
        assertTrue(PlayerBookUtils.getCurrentPosition() in 1500L..1600L)

        b.nextSong.performClick()
        // tvMaxTime follows the chapter lengths given in shown. For example, first = 2 gives index
        // 3 and a length of 2 + 3 % 4 = 5, shown as "00:05".
        AppTest.waitUntil("the next chapter") { chapter() == first + 1 && b.tvMaxTime.text == "00:0${2 + (first + 1) % 4}" }
        b.previousSong2.performClick()
        AppTest.waitUntil("back to the first") { chapter() == first && b.tvMaxTime.text == "00:0${2 + first % 4}" }
        b.imFastForward2.performClick()
        // Chapters last only 2 to 5 s, so a jump forward reaches the end, and playback moves on to
        // the next chapter.
        AppTest.waitUntil("the next chapter after the jump to the end") { chapter() == first + 1 }
        b.multiple2.performClick()
        // multiple and multiple2 share one speed, which cycles 1 → 1.5 → 2 → 1. The next tap on
        // multiple therefore brings multiple2's icon back to 1x.
        assertEquals(2f, PlayerBookUtils.getSpeed())
        b.multiple.performClick()
        assertEquals(R.drawable.ic_speed1_big, icon(b.multiple2))
    }

    @Test
    fun aLockedChapterGivesANonVipUserTheVipClipAndDialog() {
        AppTest.server()
        val main = main()
        AppTest.login()
        val player = openPlayer(main, "b01")
        AppTest.waitUntil("a chapter playing") { chapter() in 0..4 }
        assertFalse(player.adapterBookChapter.getItem(4)!!.isLock)
        // In b01 the first five chapters are free and the sixth is locked.
        assertTrue(player.adapterBookChapter.getItem(5)!!.isLock)

        // RecyclerView binds only the rows near the visible area. Row 5 has no view holder to
        // click until the list has scrolled to it.
        player.mBinding.reBooksList.scrollToPosition(5)
        AppTest.waitUntil("chapter 6 in the list") { player.mBinding.reBooksList.findViewHolderForAdapterPosition(5) != null }
        player.mBinding.reBooksList.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        AppTest.waitUntil("the VIP dialog") { player.openVipDialog?.isShow == true }
        assertTrue(PlayerBookUtils.onIsPlaying())
        assertEquals(2000L, PlayerBookUtils.getDuration())
        // Opening the VIP dialog must not place an order on the server for this user.
        assertEquals(listOf<String>(), AppTest.server().orders(UserStateUtils.getToken()!!))
    }

    @Test
    fun previousOnTheFirstChapterATappedChapterAndTheBooksEndKeepTheirChapter() {
        AppTest.server()
        val main = main()
        AppTest.login()
        val player = openPlayer(main, "b06") // 6 free chapters
        val playing = { index: Int -> chapter() == index && PlayerBookUtils.getChapterTitle() == "第${index + 1}集" }
        // Starts from the first chapter so that previousSong2 has no chapter before it. Waiting
        // 500 ms shows that it keeps playing chapter 0.
        HomeKit.tapRow(player.mBinding.reBooksList, 0)
        AppTest.waitUntil("chapter 1") { chapter() == 0 }
        player.mBinding.previousSong2.performClick()
        AppTest.advance(500)
        assertTrue(playing(0))

        HomeKit.tapRow(player.mBinding.reBooksList, 1)
        AppTest.waitUntil("the tapped chapter 2") { playing(1) }
        HomeKit.tapRow(player.mBinding.reBooksList, 5)
        AppTest.waitUntil("the last chapter") { playing(5) }
        // Runs past the end of the last chapter. With no next chapter, playback stops, and the
        // index, title and list selection stay on the sixth chapter.
        AppTest.advance(PlayerBookUtils.getDuration() + 1000)
        assertFalse(PlayerBookUtils.onIsPlaying())
        assertEquals(5, PlayerBookUtils.getPlayingIndexInAudioList())
        assertEquals("第6集", PlayerBookUtils.getChapterTitle())
        assertTrue(player.adapterBookChapter.getItem(5)!!.is_selected)
    }

    @Test
    fun theLaunchersBroadcastPausesResumesAndSkips() {
        AppTest.server()
        val main = main()
        AppTest.login()
        openPlayer(main, "b11")
        AppTest.waitUntil("a chapter playing") { chapter() >= 0 }
        val first = chapter()
        val launcher = { command: Int ->
            RuntimeEnvironment.getApplication().sendBroadcast(
                Intent("com.briletia.listener.action", Uri.parse("listener://player?action=$command")))
        }
        launcher(0)
        AppTest.waitUntil("paused") { !PlayerBookUtils.onIsPlaying() }
        launcher(1)
        // chapter gives -1 while paused, so this wait also shows that command 1 restarted
        // playback.
        AppTest.waitUntil("playing again") { chapter() == first }
        launcher(3)
        // Command 3 moves to the next chapter and command 2 moves back to the previous one.
        AppTest.waitUntil("the next chapter") { chapter() == first + 1 }
        launcher(2)
        AppTest.waitUntil("back to the first") { chapter() == first }
    }
}
