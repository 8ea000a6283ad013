package com.didi.flp.v3

import com.didichuxing.bigdata.dp.locsdk.common.utils.IThreadDispatcher
import java.util.concurrent.Executors

/** One thread for all VDR engine work, so native calls run in the order they were posted. */
private val vdrDispatcher: IThreadDispatcher by lazy {
    val executor = Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "vdr-thread").apply { isDaemon = true } }
    object : IThreadDispatcher {
        override fun post(runnable: Runnable) = executor.execute(runnable)
    }
}

fun vdrThreadDispatcher(): IThreadDispatcher = vdrDispatcher
