/*
 * Tests ResourceInterceptItem against the test back end held by the BackEndHost rule, checking
 * which requests it answers itself and where each answer came from. A GET for a script is fetched
 * over HTTP and recorded in the FusionRuntimeInfo source map. The same GET, sent again after the
 * host is stopped, is answered from the disk cache. A POST comes back null and leaves no source. A
 * GET for a page rather than a script also comes back null and is recorded as SYSTEM.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import android.net.Uri
import cachemodel.CacheResponse
import cachemodel.RequestStat
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import fusion.DISK
import fusion.HTTP
import fusion.SYSTEM
import hybrid.common.WebRequest
import lb.FusionSettingSupervisor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testutil.BackEndHost

@RunWith(RobolectricTestRunner::class)
class ResourceInterceptItemTest {
    @get:Rule
    val host = BackEndHost()
    private val info = FusionRuntimeInfo()
    /**
     * The settings object is built with all four arguments null; JUnit makes a fresh instance per
     * test, so the source map starts empty each time.
     */
    private val item = ResourceInterceptItem(FusionSettingSupervisor(null, null, null, null), info)
    private val view = FusionBaseWebView(RuntimeEnvironment.getApplication())

    /**
     * Builds a request that is not for the main frame and has no headers; each call gets its own
     * RequestStat, so a hit is counted on the request that produced it.
     */
    private fun request(url: String, method: String = "GET") = object : WebRequest {
        override val url: Uri = Uri.parse(url)
        override val method = method
        override val isForMainFrame = false
        override val requestHeaders: Map<String, String>? = null
        override val stat = RequestStat()
    }

    @Test
    fun aScriptIsFetchedThenServedFromTheDiskCache() {
        val url = host.backEnd.address() + "/h5/coupons.js?order_id=o1"
        val fetched = item.shouldInterceptRequest(view, request(url)) as CacheResponse
        assertEquals(HTTP, fetched.source)
        assertTrue(String(fetched.body!!).contains("\"c101\""))
        assertEquals(HTTP, info.resourceSources[url])

        // With the host stopped, the answer must come from DISK with the same body and mime type
        // as the HTTP fetch, which shows the first call stored it.
        host.stop()
        val again = request(url)
        val cached = item.shouldInterceptRequest(view, again) as CacheResponse
        assertEquals(DISK, cached.source)
        assertEquals(1, again.stat.cacheHit)
        assertEquals(String(fetched.body!!), String(cached.body!!))
        assertEquals(fetched.getMimeType(), cached.getMimeType())
    }

    @Test
    fun otherMethodsAndTypesAreLeftToTheWebView() {
        val script = host.backEnd.address() + "/h5/coupons.js?order_id=o1"
        assertNull(item.shouldInterceptRequest(view, request(script, "POST")))
        assertNull(info.resourceSources[script])

        val page = host.backEnd.address() + "/h5/coupon"
        assertNull(item.shouldInterceptRequest(view, request(page)))
        assertEquals(SYSTEM, info.resourceSources[page])
    }
}
