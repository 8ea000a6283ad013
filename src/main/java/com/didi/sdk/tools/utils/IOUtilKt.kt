package com.didi.sdk.tools.utils

import java.io.Closeable

/**
 * Any Throwable from close(), Errors included, is swallowed. A null receiver is a no-op. Returns
 * the receiver, so calls can chain.
 */
fun Closeable?.closeQuietly(): Closeable? {
    try {
        this?.close()
    } catch (ignored: Throwable) {
    }
    return this
}

/**
 * The same as [Closeable.closeQuietly], in call form.
 */
fun closeQuietly(closeable: Closeable?) {
    closeable.closeQuietly()
}
