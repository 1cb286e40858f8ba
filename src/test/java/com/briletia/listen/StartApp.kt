package com.briletia.listen

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the host's part of a start. It starts the API stand-in, launches the
 * manifest's launcher activity, runs the main looper until the main screen has loaded, writes
 * target/start.png and prints the text the screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class StartApp {

    @Test
    fun start() {
        AppTest.server()
        val app = RuntimeEnvironment.getApplication()
        // The launcher activity is read from the manifest, so no class is named here.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<AppCompatActivity>
        val activity = Robolectric.buildActivity(type, Intent(launch)).setup().get()
        // Waits for a resumed fragment whose view is shown, then moves the clock 1500 ms more
        // before drawing.
        AppTest.waitUntil("the main screen") {
            activity.supportFragmentManager.fragments.any { it.isResumed && it.view?.isShown == true }
        }
        AppTest.advance(1500)
        val root = activity.window.decorView
        // NATIVE graphics mode makes draw render real pixels. The size is the decor view's, at
        // 1280dp × 720dp mdpi.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The screenshot.dir system property picks the folder, and target is used when it is
        // unset.
        val file = File(System.getProperty("screenshot.dir", "target"), "start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
        println("Screen text: " + texts(root).joinToString(" | "))
    }

    private fun texts(view: View): List<String> = when {
        // Hidden views add nothing, and neither do their children. Blank texts are dropped.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
