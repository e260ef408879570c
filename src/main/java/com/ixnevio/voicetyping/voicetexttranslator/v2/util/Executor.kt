/*
 * Runs tasks on the main thread, directly when already there and otherwise posted to its queue, or
 * in submission order on one background thread until release shuts it down.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

class Executor {
    val TAG = "Executor"
    private val main = Handler(Looper.getMainLooper())
    private val worker = Executors.newSingleThreadExecutor()

    fun runMain(task: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) task() else main.post(task)
    }

    fun runWorker(task: () -> Unit) {
        worker.execute(task)
    }

    fun release() {
        worker.shutdown()
    }
}
