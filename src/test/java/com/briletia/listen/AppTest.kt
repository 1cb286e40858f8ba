package com.briletia.listen

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import apiserver.ApiServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.common.net.RetrofitUtil
import com.common.utils.UserStateUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO

/** What the tests share: the API stand-in on this machine and waiting for the app's threads. */
object AppTest {

    /**
     * Starts the stand-in on a free port of this machine (one per Robolectric sandbox) with a fresh
     * data state, and points the app's api.base.url setting at it before the app's first request.
     */
    fun server(): ApiServer = ApiServer.start(0).also {
        // Port 0 lets the system pick a free port, so parallel sandboxes never collide; the real
        // one is in baseUrl().
        System.setProperty("api.base.url", it.baseUrl())
        // Clears favourites, sessions and play records left by an earlier test in the same
        // process.
        it.reset()
    }

    /** Runs the main looper until the condition holds (background requests post their results to it). */
    fun waitUntil(what: String, timeoutMs: Long = 15000, condition: () -> Boolean) {
        // The deadline is checked only after a looper pass, so a condition that already holds
        // never times out.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Without idling, results posted by background threads stay queued and the condition
            // never changes.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // Gives background request threads time to finish before the next pass.
            Thread.sleep(20)
        }
    }

    /** Lets the main looper's clock run on, for the app's delayed messages. */
    fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Starts MainActivity as the launcher does and waits for its main screen. */
    fun startMain(): MainActivity {
        // setup() runs create, start and resume in order, as a real launch does.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("the main screen") { activity.supportFragmentManager.fragments.any { it.isResumed } }
        return activity
    }

    /**
     * The first match in a depth-first walk, each parent before its children.
     */
    inline fun <reified T : Fragment> FragmentActivity.find(): T? = allFragments(supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull()

    fun allFragments(fragments: List<Fragment>): List<Fragment> =
        fragments.flatMap { listOf(it) + if (it.isAdded) allFragments(it.childFragmentManager.fragments) else emptyList() }

    /** Logs a user in through the stand-in's QR flow, the phone's scan of the code included, and saves the token as the app does. */
    fun login(device: String = "test-device"): String {
        // Registering the device gives an anonymous token, which the login session and status
        // calls need.
        val anon = "Bearer " + call("POST", "device/register", "", "{\"uuid\":\"$device\"}")["access_token"].asString
        val session = call("GET", "user/login/wx/mp/session", anon)
        val image = ImageIO.read(URL(session["qrcode_url"].asString))
        val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
        val code = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels)))
        // Decoding the code and opening its URL stands in for the phone's scan; only the request
        // matters, so the body is discarded.
        URL(QRCodeReader().decode(code, mapOf(DecodeHintType.PURE_BARCODE to true)).text).readBytes()
        // Only after the scan does the status answer carry the user's access token.
        val token = call("GET", "user/login/wx/mp/session/status?session_id=" + session["session_id"].asString, anon)["access_token"].asString
        // Stored with the Bearer prefix, as the app sends it; the raw token is returned for calls
        // like favourites(token).
        UserStateUtils.setToken("Bearer $token")
        return token
    }

    /** A request to the stand-in with the given Authorization header. */
    fun call(method: String, path: String, auth: String?, body: String? = null): JsonObject =
        (URL(RetrofitUtil.baseUrl + path).openConnection() as HttpURLConnection).run {
            requestMethod = method
            // A null auth sends an empty header, not a missing one.
            setRequestProperty("Authorization", auth ?: "")
            // Only a request with a body writes output, and it is sent as JSON.
            body?.let { doOutput = true; setRequestProperty("Content-Type", "application/json"); outputStream.write(it.toByteArray()) }
            // An error status makes inputStream throw, so a failed call fails the test rather than
            // returning a JSON error.
            JsonParser.parseString(inputStream.readBytes().toString(Charsets.UTF_8)).asJsonObject
        }
}
