package com.didi.sdk.tools.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs work off the main thread, on a shared pool of worker threads.
 */
class Schedulers private constructor() {

    private val counter = AtomicInteger()
    private val worker: ExecutorService = Executors.newCachedThreadPool { r ->
        Thread(r, "schedulers-worker-" + counter.incrementAndGet()).apply { isDaemon = true }
    }

    /** Runs the runnable on a worker thread. */
    fun post(runnable: Runnable) {
        worker.execute(runnable)
    }

    companion object {
        @JvmStatic
        val instance = Schedulers()
    }
}
