package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * 任务调度：主线程任务，以及工作线程池上的任务
 */
object Schedulers {

    private val counter = AtomicInteger()
    private val worker: ExecutorService = Executors.newCachedThreadPool { r ->
        Thread(r, "schedulers-worker-" + counter.incrementAndGet()).apply { isDaemon = true }
    }

    /**
     * The main-thread handler that delayed main-thread tasks are posted to.
     */
    @JvmStatic
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /** The scheduler itself, for callers that reach it as Schedulers.instance. */
    @JvmStatic
    val instance: Schedulers
        get() = this

    private val timer: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "schedulers-timer").apply { isDaemon = true }
    }

    /** Runs the runnable on the timer thread after delayMs, then every periodMs. */
    fun scheduleAtFixedRate(runnable: Runnable, delayMs: Long, periodMs: Long): ScheduledFuture<*> =
        timer.scheduleAtFixedRate(runnable, delayMs, periodMs, TimeUnit.MILLISECONDS)

    /** Runs the task on the main thread: at once when called there, else posted to it. */
    @JvmStatic
    fun runOnMainThread(task: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task()
        } else {
            mainHandler.post(task)
        }
    }

    /** Runs the task on a worker thread. */
    @JvmStatic
    fun runOnWorkerThread(task: () -> Unit) = execute(task)

    /** Runs the runnable on a worker thread. */
    fun post(runnable: Runnable) {
        worker.execute(runnable)
    }

    /** Runs the task on a worker thread. */
    @JvmStatic
    fun execute(task: () -> Unit) {
        worker.execute(task)
    }

    /** Runs the task on the main thread after the delay (0: at the next turn of the main looper). */
    @JvmStatic
    fun postDelayed(task: () -> Unit, delayMillis: Long) {
        mainHandler.postDelayed(task, delayMillis)
    }

    /**
     * Removes a task still waiting on the main thread; one that already ran is not affected.
     */
    @JvmStatic
    fun cancel(runnable: Runnable) {
        mainHandler.removeCallbacks(runnable)
    }
}
