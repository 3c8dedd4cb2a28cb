/*
 * Follows a chain of activities under Robolectric. Each pass builds one activity, idles the main
 * looper in 50 ms steps for three seconds of wall time, then takes the first intent that activity
 * started. A null intent ends the chain and leaves the last activity for reading and drawing. The
 * AppServer port goes into the proxy properties before any activity exists, and the server is
 * stopped only after the PNG is written.
 */
package com.pribezo.chebaobaoinstaller

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.AppServer
import java.io.File

/**
 * The host's part of a start under Robolectric: launches the manifest's launcher activity with the
 * server replacement behind the proxy setting, runs the main looper, starts each screen the app
 * asks for, then prints the shown screen's texts and writes it to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        System.setProperty("http.proxyHost", "127.0.0.1")
        // The proxy port is whatever AppServer.start returns, so requests that honour the
        // http.proxy properties reach that server.
        System.setProperty("http.proxyPort", AppServer.start(0).toString())
        val context = RuntimeEnvironment.getApplication()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var shown: Activity? = null
        while (intent != null) {
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            shown = activity
            val end = System.currentTimeMillis() + 3000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            // Only the first started activity is followed, and null ends the loop. If the package
            // has no launcher intent, the loop never runs, shown stays null and the !! below
            // throws.
            intent = shadowOf(activity).nextStartedActivity
        }
        val root = shown!!.window.decorView
        println("Shown: ${shown.javaClass.name}")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        AppServer.stop()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
