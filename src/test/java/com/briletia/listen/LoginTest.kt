package com.briletia.listen

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.provider.Settings
import com.briletia.listen.AppTest.find
import com.briletia.listen.fragment.MainFragment
import com.common.dialog.AdvertisementPopup
import com.common.utils.UserStateUtils
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.user.fragment.UserFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.net.URL

/**
 * Native graphics gives the drawn QR bitmap real pixels to decode.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginTest {

    companion object {
        fun decodeQr(b: Bitmap): String {
            val px = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
            val code = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(b.width, b.height, px)))
            // A code drawn as it is generated reads surely as a pure barcode; one that its view scaled is
            // read from its modules' centres (the default detector misses about one in twenty of those).
            return runCatching { QRCodeReader().decode(code, mapOf(DecodeHintType.PURE_BARCODE to true)) }
                .getOrElse { QRCodeReader().decode(modules(px, b.width), mapOf(DecodeHintType.PURE_BARCODE to true)) }.text
        }

        /** A square code scaled to [w] pixels, drawn again 4 pixels a module from each module's centre. */
        private fun modules(px: IntArray, w: Int): BinaryBitmap {
            // Reads the lowest byte, the blue channel; the code is black on white, so one channel
            // is enough.
            val dark = { x: Int, y: Int -> (px[y * w + x] and 0xff) < 128 }
            // The x positions of dark pixels give the code's drawn width.
            val xs = px.indices.filter { dark(it % w, it / w) }.map { it % w }
            // a symbol of 17 + 4 * version modules inside a quiet zone of 4 modules a side
            val n = Math.round((8.0 * w / (w - (xs.max() - xs.min() + 1)) - 25) / 4).toInt() * 4 + 25
            // Each module becomes a 4 by 4 pixel square.
            val out = IntArray(n * 4 * n * 4) {
                val x = it % (n * 4) / 4
                val y = it / (n * 4) / 4
                // Sampling the module's centre avoids the blurred edges scaling left; -1 is opaque
                // white.
                if (dark(((x + 0.5) * w / n).toInt(), ((y + 0.5) * w / n).toInt())) 0xFF000000.toInt() else -1
            }
            return BinaryBitmap(HybridBinarizer(RGBLuminanceSource(n * 4, n * 4, out)))
        }
    }

    @Test
    fun qrLoginSavesTheTokenShowsTheNameAndGreetsANewUser() {
        val server = AppTest.server()
        // the device id MainActivity reads; the platform answers this System lookup from Secure, Robolectric does not
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "head-unit-1")
        val activity = AppTest.startMain()
        activity.find<MainFragment>()!!.mBinding.tvMy.performClick()
        AppTest.waitUntil("the my tab") { activity.find<UserFragment>()?.isVisible == true }
        val user = activity.find<UserFragment>()!! // with no token, the My tab asks for login

        AppTest.waitUntil("the QR code") { activity.loginPopup?.loginCodeImage?.drawable is BitmapDrawable }
        val popup = activity.loginPopup!!
        val scanUrl = decodeQr((popup.loginCodeImage!!.drawable as BitmapDrawable).bitmap)
        // The scan URL carries the session id, tying the phone's scan to this popup.
        assertEquals(server.baseUrl() + "login/scan/" + activity.sessionId, scanUrl)
        // the first poll found the code not scanned: the popup stays and polls again in 3 s
        AppTest.waitUntil("the next poll") { activity.handler.hasMessages(activity.updateLoginType) }
        // Before the scan the popup stays up and no token is saved.
        assertTrue(popup.isShow && UserStateUtils.getToken().isNullOrEmpty())

        URL(scanUrl).readBytes() // the phone scans the code
        // the app asks for the code's status every 3 s; the first answer may still be on its way
        AppTest.waitUntil("the profile name") { AppTest.advance(500); user.mBinding.tvUserName.text.toString() == "听友1001" }
        AppTest.waitUntil("the login popup to close") { !popup.isShow }
        val token = UserStateUtils.getToken()!!
        assertTrue(token, token.startsWith("Bearer tk-"))
        val sent = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.last { it.action == "com.briletia.listener.user.login" }
        // The login broadcast carries the token without the Bearer prefix.
        assertEquals(token.removePrefix("Bearer "), sent.getStringExtra("accessToken"))
        AppTest.waitUntil("the new-user popup") { HomeKit.views(activity.window.decorView).any { it is AdvertisementPopup } }
        // Six seconds of clock lets the new-user popup close.
        AppTest.advance(6000)
        AppTest.waitUntil("the new-user popup to close") { !HomeKit.views(activity.window.decorView).any { it is AdvertisementPopup } }
    }
}
