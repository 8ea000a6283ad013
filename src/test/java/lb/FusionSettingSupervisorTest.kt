/*
 * Checks that the supervisor merges a page's business settings with the engine's own. The user
 * agent is the engine's token followed by the business one, and a rewrite that returns null keeps
 * the original URL. Headers and request interception come from the business setting. Cacheable
 * MIME types include the given list plus at least image/png beyond it, and offline mode is off
 * here.
 */
package lb

import android.content.Context
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FusionSettingSupervisorTest {

    private val business = object : FusionBusinessSetting {
        override val userAgent = "Biz/2"
        override fun getHeaders() = mapOf("X-Page" to "pay")
        // Returns null for a URL that already has a query, which the supervisor treats as no
        // rewrite.
        override fun rewriteUrl(url: String) = if (url.contains("?")) null else "$url?from=app"
        override fun shouldInterceptRequest(context: Context, url: String) = url.endsWith(".js")
        override fun report(url: String, performance: JSONObject) = Unit
    }

    @Test
    fun thePagesSettingsAreMergedWithTheEnginesAfterThem() {
        val supervisor = FusionSettingSupervisor(ResourceSetting(cacheMimeTypes = listOf("application/json")), business, null, null)
        assertEquals("FusionKit/2.0.0 Biz/2", supervisor.getUserAgent())
        assertEquals("http://h/a?from=app", supervisor.rewriteUrl("http://h/a"))
        assertEquals("http://h/a?x=1", supervisor.rewriteUrl("http://h/a?x=1"))
        assertEquals("pay", supervisor.getHeaders()["X-Page"])
        assertTrue(supervisor.shouldInterceptRequest(RuntimeEnvironment.getApplication(), "http://h/a.js"))
        assertFalse(supervisor.shouldInterceptRequest(RuntimeEnvironment.getApplication(), "http://h/a.html"))
        assertTrue(supervisor.isCacheMimeType("application/json"))
        // image/png is not in the given list, so the supervisor accepts cacheable types of its own
        // as well.
        assertTrue(supervisor.isCacheMimeType("image/png"))
        assertFalse(supervisor.isCacheMimeType("text/html"))
        assertFalse(supervisor.isOfflineEnabled())
    }
}
