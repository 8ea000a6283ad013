package com.didiglobal.lolly

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.OmegaLog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A failure on the HTTP DNS thread marks the set-up failed and is tracked; the thread goes on. */
@RunWith(RobolectricTestRunner::class)
class HttpDnsManagerTest {
    @Test
    fun aThrowableOnTheDnsThreadSetsTheInitErrorAndIsTracked() {
        runSafely { throw IllegalStateException("lookup broke") }
        val next = CountDownLatch(1)
        runSafely { next.countDown() }
        assertTrue(next.await(5, TimeUnit.SECONDS))
        assertTrue(HttpDnsManager.isInitError())
        assertEquals("lookup broke", OmegaLog.lastAttrs("tech_lolly_dns_thread_error").getString("thread_error"))
    }
}
