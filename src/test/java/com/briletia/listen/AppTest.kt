package com.briletia.listen

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import apiserver.ApiServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the tests share: the API stand-in on this machine and waiting for the app's threads. */
object AppTest {

    /**
     * Starts the stand-in on a free port of this machine (one per Robolectric sandbox) with a fresh
     * data state, and points the app's api.base.url setting at it before the app's first request.
     */
    fun server(): ApiServer = ApiServer.start(0).also {
        System.setProperty("api.base.url", it.baseUrl())
        it.reset()
    }

    /** Runs the main looper until the condition holds (background requests post their results to it). */
    fun waitUntil(what: String, timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Lets the main looper's clock run on, for the app's delayed messages. */
    fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Starts MainActivity as the launcher does and waits for its main screen. */
    fun startMain(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("the main screen") { activity.supportFragmentManager.fragments.any { it.isResumed } }
        return activity
    }

    inline fun <reified T : Fragment> FragmentActivity.find(): T? = allFragments(supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull()

    fun allFragments(fragments: List<Fragment>): List<Fragment> =
        fragments.flatMap { listOf(it) + if (it.isAdded) allFragments(it.childFragmentManager.fragments) else emptyList() }
}
