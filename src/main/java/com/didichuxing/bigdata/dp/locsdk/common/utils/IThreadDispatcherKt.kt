/*
 * Offers a lazy main-looper Handler plus helpers that configure a dispatcher directly or queue a
 * block on it.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import android.os.Handler
import android.os.Looper

val mainThread: Handler by lazy { Handler(Looper.getMainLooper()) }

inline fun IThreadDispatcher.dsl(crossinline block: IThreadDispatcher.() -> Unit): IThreadDispatcher = this.apply(block)

inline fun IThreadDispatcher.runDsl(crossinline block: IThreadDispatcher.() -> Unit) {
    // The block is wrapped in a Runnable and handed to post instead of running on the calling
    // thread.
    this.post(object : Runnable {
        override fun run() {
            block()
        }
    })
}
