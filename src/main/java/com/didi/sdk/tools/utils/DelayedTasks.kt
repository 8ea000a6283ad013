/*
 * Posts a runnable to the shared main-thread handler after delayMillis, skipping a null runnable.
 */
package com.didi.sdk.tools.utils

/**
 * 主线程延时任务，可由 [Schedulers.cancel] 取消
 */
object DelayedTasks {

    @JvmStatic
    fun postDelayed(runnable: Runnable?, delayMillis: Long) {
        runnable ?: return
        // Schedulers.cancel clears this same handler, so it must be given this same runnable
        // instance to remove it.
        Schedulers.mainHandler.postDelayed(runnable, delayMillis)
    }
}
