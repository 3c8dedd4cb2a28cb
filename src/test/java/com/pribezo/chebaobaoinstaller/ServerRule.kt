package com.pribezo.chebaobaoinstaller

import android.os.Looper
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import server.AppServer

/** Starts the server replacement and points the proxy setting at it, so no request leaves the machine. */
class ServerRule : ExternalResource() {
    override fun before() {
        val port = AppServer.start(0)
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", port.toString())
    }

    override fun after() = AppServer.stop()
}

/** Runs the main looper until [done] holds, while requests finish on their threads. */
fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done() || System.currentTimeMillis() > end) return
        Thread.sleep(20)
    }
}
