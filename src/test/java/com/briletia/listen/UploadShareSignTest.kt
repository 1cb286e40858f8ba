/*
 * Robolectric tests of three common utilities. The first uploads files with AliOssUploadUtils to a
 * local storage server over HTTPS, then checks each returned URL and the stored bytes. The second
 * shares through WechatShareUtils, first without and then with the com.tencent.mm package
 * installed. The third checks that addPostParamsSign and getParameterStoreStr build the sorted
 * parameter string and its signature. The upload test changes JVM-wide SSL settings, and the share
 * test changes the default uncaught exception handler; each restores them in a finally block.
 */
package com.briletia.listen

import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.common.constant.bean.Sts
import com.common.core.APISecurity
import com.common.net.addPostParamsSign
import com.common.net.getParameterStoreStr
import com.common.utils.AliOssUploadUtils
import com.common.utils.WechatShareUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.tls.OkHostnameVerifier
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import ossserver.OssServer
import java.io.File
import javax.net.ssl.HttpsURLConnection

@RunWith(RobolectricTestRunner::class)
class UploadShareSignTest {

    @Test
    fun twoFilesAreUploadedToTheStorageAndAFailedPutIsReported() {
        // The server is stopped in the finally block even when an assertion fails.
        val oss = OssServer.start()
        // this run trusts the stand-in's own certificate
        System.setProperty("javax.net.ssl.trustStore", oss.trustStore())
        // These properties are JVM-wide, which is why the finally block clears them.
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in")
        // The previous default verifier is kept so that the finally block can put it back for the
        // rest of the run.
        val verifier = HttpsURLConnection.getDefaultHostnameVerifier()
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier)
        try {
            val sts = Sts("key-id", "key-secret", "https://cdn.test", "covers", null, 1700000000, oss.region(), oss.securityToken, "listen")
            val dir = RuntimeEnvironment.getApplication().cacheDir
            // Two of the files have an extension and one has none, so both forms of the object
            // name are checked.
            val files = listOf(File(dir, "a.png").apply { writeText("first") }, File(dir, "b.jpg").apply { writeText("second") },
                File(dir, "c").apply { writeText("third, without an extension") })
            var paths: List<String>? = null
            // The list upload and the single upload both deliver their paths before they return.
            // The assertion that follows runs with no wait and expects all four.
            AliOssUploadUtils.singleton.upLoadPicture(sts, files.map { it.path }, { paths = it }, { fail(it) })
            AliOssUploadUtils.singleton.upLoadPicture(sts, files[2].path, { paths = paths!! + it }, { fail(it) })
            assertEquals(4, paths!!.size)
            for ((path, file) in paths!!.zip(files + files[2])) {
                // Each URL is the base, the covers folder, 32 uppercase hex characters and the
                // file's own extension. For example, a.png ends in ".png" and c ends right after
                // the hex part.
                assertTrue(path, Regex("https://cdn\\.test/covers/[0-9A-F]{32}" + if (file.extension.isEmpty()) "" else "\\.${file.extension}").matches(path))
                // The bytes stored under each object key must equal the file's contents.
                assertArrayEquals(file.readBytes(), oss.get(path.removePrefix("https://cdn.test/")))
            }
            val failures = mutableListOf<String>()
            // With a rejected token, only the failure callback runs, and it runs once with the
            // fixed message.
            AliOssUploadUtils.singleton.upLoadPicture(sts.copy(security_token = "expired"), files[0].path, { fail(it) }, { failures += it })
            assertEquals(listOf("上传失败"), failures)
        } finally {
            HttpsURLConnection.setDefaultHostnameVerifier(verifier)
            System.clearProperty("javax.net.ssl.trustStore")
            System.clearProperty("javax.net.ssl.trustStorePassword")
            oss.stop()
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding: a missing file gives no bitmap
    fun shareWithoutWechatToastsAndWithWechatSendsTheRequest() {
        val app = RuntimeEnvironment.getApplication()
        val image = File(app.cacheDir, "cover.png").apply {
            outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // No package is installed yet, so the share ends in a toast instead of starting an
        // activity.
        WechatShareUtils(1).shareImage(image.path)
        AppTest.waitUntil("the toast") { ShadowToast.getTextOfLatestToast() == "微信版本过低或者没有安装，需要升级或者安装微信才能使用！" }

        // Once the package is installed, shareText starts an activity in it.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val share = WechatShareUtils(1)
        share.shareText("听书")
        val text = shadowOf(app).nextStartedActivity
        assertEquals("com.tencent.mm", text?.component?.packageName)
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes += e } }
        try {
            // the share thread's native steps run here first, so two share threads do not set them up at once
            share.bmpToByteArray(Bitmap.createScaledBitmap(BitmapFactory.decodeFile(image.path), 150, 150, true), true)
            share.shareImage(File(app.cacheDir, "gone.png").path) // a missing image shares nothing
            share.shareImage(image.path)
            var sent: android.content.Intent? = null
            // nextStartedActivity removes the intent it returns, so the wait keeps the one it
            // finds.
            AppTest.waitUntil("the image share") { shadowOf(app).nextStartedActivity?.also { sent = it } != null }
            assertEquals("com.tencent.mm", sent!!.component!!.packageName)
            assertEquals(emptyList<Throwable>(), synchronized(crashes) { crashes.toList() })
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun signedParameterStringIsBuiltInSortedOrderAndSigned() {
        var signed = ""
        OkHttpClient.Builder().addInterceptor { chain ->
            signed = addPostParamsSign(chain, "n0nce", 100L)
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("".toResponseBody()).build()
        }.build().newCall(Request.Builder().url("http://127.0.0.1/")
            .post("""{"b":"2","a":1,"c":{"x":"1"},"d":""}""".toRequestBody("application/json".toMediaType())).build()).execute()
        // Only top-level string and number values are signed, and they are sorted by key. The
        // nested c and the empty d are left out, and the timestamp and nonce are added at the end.
        // The signature is uppercased.
        assertEquals(APISecurity.sign("a=1&b=2&sign-timestamp=100&sign-nonce=n0nce").uppercase(), signed)
        assertTrue(signed, Regex("[0-9A-F]{16}").matches(signed))
        // Key order matters: the same pairs in request order give a different signature.
        assertNotEquals(APISecurity.sign("b=2&a=1&sign-timestamp=100&sign-nonce=n0nce").uppercase(), signed)
        // With no parameters, only the timestamp and nonce are signed.
        assertEquals(APISecurity.sign("sign-timestamp=100&sign-nonce=n0nce").uppercase(), getParameterStoreStr(emptyMap(), "n0nce", 100L))
    }
}
