package com.didichuxing.bigdata.dp.locsdk.common.utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The location SDK's worker thread for blocking work (network probes). */
val workerDispatcher: Executor by lazy {
    Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "locsdk-worker").apply { isDaemon = true } }
}
