package com.briletia.listen

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.common.R
import com.common.dialog.VersionUpdataPopup
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VersionUpdateTest {

    private fun popup(activity: MainActivity) = HomeKit.views(activity.window.decorView).filterIsInstance<VersionUpdataPopup>().firstOrNull()

    /** Robolectric binds no services: hand FileDownloader its declared service, as Android does. */
    private fun bindDownloadService() {
        val app = RuntimeEnvironment.getApplication()
        val type = com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService::class.java
        val intent = Intent(app, type)
        val binder = org.robolectric.Robolectric.buildService(type, intent).create().get().onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindService(android.content.ComponentName(app, type), binder)
        org.robolectric.shadows.ShadowStatFs.registerStats(app.externalCacheDir ?: app.cacheDir, 10000, 10000, 10000) // free space, as a disk has
    }

    @Test
    fun eachNewerVersionIsDownloadedAndHandedToTheInstallerThroughTheFileProvider() {
        val server = AppTest.server()
        bindDownloadService()
        update(server, 3, "1.1.0", ByteArray(300_000) { (it * 31).toByte() })
        update(server, 4, "1.2.0", ByteArray(200_000) { (it * 7).toByte() }) // a later start announces the next one
        forcedUpdateStartedAgainAfterAFailedDownload(server)
    }

    private fun forcedUpdateStartedAgainAfterAFailedDownload(server: apiserver.ApiServer) {
        val apk = ByteArray(100_000) { (it * 13).toByte() }
        server.publishVersion(5, "1.3.0", "必须升级", apk, true)
        val activity = AppTest.startMain()
        AppTest.waitUntil("the update popup") { popup(activity)?.isShow == true }
        val update = popup(activity)!!.findViewById<View>(R.id.tvUpdate)
        server.publishVersion(6, "1.4.0", "必须升级", apk, true) // the announced package is gone, so its download fails
        HomeKit.tap(update)
        AppTest.waitUntil("the failed download") { AppTest.advance(20); update.isClickable }
        server.publishVersion(5, "1.3.0", "必须升级", apk, true)
        HomeKit.tap(update)
        installed(activity, apk)
    }

    private fun update(server: apiserver.ApiServer, code: Int, name: String, apk: ByteArray) {
        server.publishVersion(code, name, "修复若干问题", apk, false)
        val activity = AppTest.startMain()
        AppTest.waitUntil("the update popup") { popup(activity)?.isShow == true }
        val popup = popup(activity)!!
        assertEquals("v$name", popup.findViewById<TextView>(R.id.tvVersion).text.toString())
        popup.findViewById<View>(R.id.confirm).performClick()
        installed(activity, apk)
        activity.finish()
    }

    /** Waits for the installer to be started on the downloaded package. */
    private fun installed(activity: MainActivity, apk: ByteArray) {
        val app = RuntimeEnvironment.getApplication()
        var install: Intent? = null
        AppTest.waitUntil("the install intent", 30000) {
            AppTest.advance(20) // FileDownloader hands its events to the main thread with short delays
            install = install ?: shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity; install != null
        }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertEquals("content://com.briletia.listen.fileprovider/external_cache/update.apk", install!!.data.toString())
        assertTrue(install!!.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertArrayEquals(apk, File(app.externalCacheDir, "update.apk").readBytes())
    }

    @Test
    fun noPopupWithoutANewerVersion() {
        val server = AppTest.server()
        server.publishVersion(2, "1.0.2", "同版本", ByteArray(10), false) // not above the app's 2
        val activity = AppTest.startMain()
        val end = System.currentTimeMillis() + 3000 // the version answer comes about 0.3 s after start
        AppTest.waitUntil("the version answer") { assertTrue(popup(activity) == null); System.currentTimeMillis() > end }
    }
}
