/*
 * Robolectric checks of app-wide calls made outside any screen. The tests cover the channel
 * readers' defaults, a banner request through LoginRepo against the API server, and both
 * HomeActivity classes. The last test also checks where the ARouter home route leads.
 */
package com.briletia.listen

import com.alibaba.android.arouter.launcher.ARouter
import com.common.route.RouteHomeUtils
import com.common.utils.SfCarDevice
import com.common.utils.VersionUtils
import com.login.repo.LoginRepo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PublicCallsTest {

    @Test
    fun channelReadersGiveTheirDefaultsOutsideAnApk() {
        // Under Robolectric there is no packaged channel information, so each reader returns its
        // fallback value.
        assertEquals("default", SfCarDevice.channel)
        assertEquals("website", VersionUtils.getChannel())
    }

    @Test
    fun bannerListComesBackFromTheServer() {
        AppTest.server()
        // requestWanData is a suspend call, so runBlocking waits for the server's reply before the
        // banners are checked.
        val banners = runBlocking { LoginRepo().requestWanData("") }.data!!
        assertTrue(banners.isNotEmpty() && banners.all { !it.title.isNullOrEmpty() && it.imagePath!!.endsWith(".png") })
    }

    @Test
    fun bothHomeActivitiesStartAndTheRouteLeadsToOne() {
        // Two classes share the name HomeActivity in different packages. Each one must set up and
        // attach its binding's root to a window.
        for (type in listOf(com.home.HomeActivity::class.java, com.home.activity.HomeActivity::class.java)) {
            val activity = Robolectric.buildActivity(type).setup().get()
            assertTrue(activity.mBinding.root.isAttachedToWindow)
        }
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build(RouteHomeUtils.Home_Activity).navigation(app)
        // The route resolves to com.home.activity.HomeActivity, not com.home.HomeActivity.
        // Robolectric records the start instead of launching it.
        assertEquals(com.home.activity.HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
