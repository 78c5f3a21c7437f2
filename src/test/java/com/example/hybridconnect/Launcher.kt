/*
 * Renders MainActivity under Robolectric's native graphics and saves a PNG of its window. launch
 * builds the activity through setup and runs the main looper for six seconds of virtual time. It
 * then copies the window into a bitmap and writes it to the path given by the screenshot system
 * property.
 */
package com.example.hybridconnect

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the program: MainActivity in Robolectric, against the server stand-ins of stubs/ (build/start.sh starts
 * them), and saves what it shows to screenshots/start.png. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class Launcher {
    @Test
    fun launch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // 60 steps of 100 ms move the main looper's clock on by 6 s, running posted and delayed
        // tasks due in that time before the capture.
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val view = activity.window.decorView
        // Sized from the decor view. The 411 by 891 dp qualifier at xhdpi, which is 2x, gives 822
        // by 1782 pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // The empty lambda is the completion listener. The copy completes on the main handler, so
        // the looper is idled next, before the bitmap is written.
        PixelCopy.request(activity.window, bitmap, {}, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        // Defaults to screenshots/start.png, relative to the working directory.
        val file = File(System.getProperty("screenshot", "screenshots/start.png"))
        // Creates missing folders. parentFile is null for a bare file name, and then nothing is
        // created.
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot saved to ${file.absolutePath}")
    }
}
