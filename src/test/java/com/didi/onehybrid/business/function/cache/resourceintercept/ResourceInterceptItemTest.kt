package com.didi.onehybrid.business.function.cache.resourceintercept

import android.net.Uri
import backend.BackEnd
import cachemodel.CacheResponse
import cachemodel.RequestStat
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import fusion.DISK
import fusion.HTTP
import fusion.SYSTEM
import hybrid.common.WebRequest
import lb.FusionSettingSupervisor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourceInterceptItemTest {
    private lateinit var backEnd: BackEnd
    private val info = FusionRuntimeInfo()
    private val item = ResourceInterceptItem(FusionSettingSupervisor(null, null, null, null), info)
    private val view = FusionBaseWebView(RuntimeEnvironment.getApplication())

    @Before
    fun start() {
        backEnd = BackEnd.start()
    }

    @After
    fun stop() {
        backEnd.stop()
    }

    private fun request(url: String, method: String = "GET") = object : WebRequest {
        override val url: Uri = Uri.parse(url)
        override val method = method
        override val isForMainFrame = false
        override val requestHeaders: Map<String, String>? = null
        override val stat = RequestStat()
    }

    @Test
    fun aScriptIsFetchedThenServedFromTheDiskCache() {
        val url = backEnd.address() + "/h5/coupons.js?order_id=o1"
        val fetched = item.shouldInterceptRequest(view, request(url)) as CacheResponse
        assertEquals(HTTP, fetched.source)
        assertTrue(String(fetched.body!!).contains("\"c101\""))
        assertEquals(HTTP, info.resourceSources[url])

        backEnd.stop()
        val again = request(url)
        val cached = item.shouldInterceptRequest(view, again) as CacheResponse
        assertEquals(DISK, cached.source)
        assertEquals(1, again.stat.cacheHit)
        assertEquals(String(fetched.body!!), String(cached.body!!))
        assertEquals(fetched.getMimeType(), cached.getMimeType())
    }

    @Test
    fun otherMethodsAndTypesAreLeftToTheWebView() {
        val script = backEnd.address() + "/h5/coupons.js?order_id=o1"
        assertNull(item.shouldInterceptRequest(view, request(script, "POST")))
        assertNull(info.resourceSources[script])

        val page = backEnd.address() + "/h5/coupon"
        assertNull(item.shouldInterceptRequest(view, request(page)))
        assertEquals(SYSTEM, info.resourceSources[page])
    }
}
