/*
 * Runs DNS work on one lazily created background thread, so submitted tasks execute one at a time
 * in submission order. Any throwable marks HttpDnsManager with an init error and is then logged
 * and reported.
 */
package com.didiglobal.lolly

import com.didichuxing.omega.sdk.Omega
import ipstack.IpStackLog
import java.util.concurrent.Executors

private const val tag = "manager"

private val dnsExecutor by lazy { Executors.newSingleThreadExecutor() }

internal fun runSafely(run: () -> Unit) {
    dnsExecutor.submit(Runnable {
        try {
            run()
        } catch (t: Throwable) {
            HttpDnsManager.setInitError(true)
            try {
                IpStackLog.error(tag, "thread error", t)
                // after_init is the milliseconds elapsed since HttpDnsManager's recorded init
                // time.
                Omega.trackEvent("tech_lolly_dns_thread_error", hashMapOf(
                    "thread_error" to t.message,
                    "after_init" to (System.currentTimeMillis() - HttpDnsManager.getInitTime())
                ))
            } catch (e: Throwable) {
                // failures while reporting the error are ignored
            }
        }
    })
}
