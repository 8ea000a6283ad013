package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper

/**
 * 任务调度：主线程任务
 */
object Schedulers {

    /**
     * The main-thread handler that delayed main-thread tasks are posted to.
     */
    @JvmStatic
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Removes a task still waiting on the main thread; one that already ran is not affected.
     */
    @JvmStatic
    fun cancel(runnable: Runnable) {
        mainHandler.removeCallbacks(runnable)
    }
}
