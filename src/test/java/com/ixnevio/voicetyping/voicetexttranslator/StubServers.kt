/*
 * Runs Python stub servers as child processes and publishes each base URL through a system
 * property. started maps each script to its URL, so a script is launched only once per JVM, and
 * later calls only set the property again.
 */
package com.ixnevio.voicetyping.voicetexttranslator

import java.io.File
import java.net.ServerSocket
import java.net.Socket

/** Starts a stub server of stubs/servers on a free localhost port (once per JVM) and points [property] at it. */
object StubServers {
    private val started = mutableMapOf<String, String>()

    fun start(script: String, property: String) {
        val url = started.getOrPut(script) {
            // Port 0 lets the system choose a free port; the socket is closed here so the script
            // can bind that port.
            val port = ServerSocket(0).use { it.localPort }
            val process = ProcessBuilder("python3", File("stubs/servers/$script").absolutePath, port.toString())
                .inheritIO().start()
            Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
            val end = System.currentTimeMillis() + 15_000
            // Tries a connection every 100 ms. check fails if the process exits or if 15 seconds
            // pass before a connection succeeds.
            while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
                check(process.isAlive && System.currentTimeMillis() < end) { "$script did not start" }
                Thread.sleep(100)
            }
            "http://127.0.0.1:$port/"
        }
        // Set on every call, so a test that changed the property gets the stub URL back.
        System.setProperty(property, url)
    }

    fun translation() = start("translate_server.py", "translation.base.url")
}
