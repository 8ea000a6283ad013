package com.didichuxing.bigdata.dp.locsdk.common.utils

/** A thread that runs the posted work in the order it was posted. */
interface IThreadDispatcher {
    fun post(runnable: Runnable)
}
