/*
 * Checks BaseWebHandler's chain: handlers are linked with attachNext, the web view's chrome client
 * calls the head handler, and a callback moves down the chain only when an override calls super.
 * Recorder calls super for progress but not for titles, which shows where the chain stops. The
 * other tests cover a handler with no next handler, the wrappers around platform web types, and
 * FusionLog's line format.
 */
package bb

import android.webkit.WebResourceResponse
import bc.FusionLog
import com.didi.onehybrid.android.core.FusionBaseWebView
import hybrid.common.JsPromptResult
import hybrid.webkit.ClientCertRequestWrapper
import hybrid.webkit.WebResourceResponseWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ra.BrowserView

@RunWith(RobolectricTestRunner::class)
class BaseWebHandlerTest {

    /**
     * Records each callback as "name value" in a list shared by the chain. The progress override
     * calls super, which hands the callback to the next handler; the title override does not.
     */
    private class Recorder(val name: String, val calls: MutableList<String>) : BaseWebHandler() {
        override fun onProgressChanged(view: BrowserView?, newProgress: Int) {
            calls.add("$name $newProgress")
            super.onProgressChanged(view, newProgress)
        }

        override fun onReceivedTitle(view: BrowserView?, title: String?) {
            calls.add("$name $title")
        }
    }

    @Test
    fun webViewCallbacksPassAlongTheChainUntilAHandlerStopsThem() {
        val calls = mutableListOf<String>()
        val first = Recorder("first", calls)
        val second = Recorder("second", calls)
        first.attachNext(second)
        second.attachNext(Recorder("third", calls))
        val view = FusionBaseWebView(RuntimeEnvironment.getApplication())
        view.setWebHandler(first)

        // The chrome client on the view forwards the callback to the handler set with
        // setWebHandler.
        shadowOf(view).webChromeClient!!.onProgressChanged(view, 30)
        shadowOf(view).webChromeClient!!.onReceivedTitle(view, "Title")
        // Progress reaches all three handlers in order, but the title stops at the first handler
        // because its override never calls super.
        assertEquals(listOf("first 30", "second 30", "third 30", "first Title"), calls)

        // setNextHandler(null) cuts the chain after first, so later progress reaches first alone.
        first.setNextHandler(null)
        calls.clear()
        shadowOf(view).webChromeClient!!.onProgressChanged(view, 60)
        assertEquals(listOf("first 60"), calls)
    }

    @Test
    fun endOfChainDefaultsPromptCountsAsHandled() {
        val handler = object : BaseWebHandler() {}
        // A handler with no next handler treats a JS prompt as handled, does not override URL
        // loading and intercepts nothing.
        assertTrue(handler.onJsPrompt(null, "u", "m", "d", JsPromptResult(null)))
        assertFalse(handler.shouldOverrideUrlLoading(null, "u"))
        assertNull(handler.shouldInterceptUrl(null, "u"))
    }

    @Test
    fun wrappersHandOnToThePlatformTypes() {
        val platform = WebResourceResponse("text/css", "utf-8", null)
        val response = WebResourceResponseWrapper(platform)
        // The wrapper writes the status, reason and headers through to the platform response it
        // wraps and returns that same object.
        response.setStatus(203, "Partial")
        response.setHeaders(mapOf("Cache-Control" to "no-cache"))
        assertEquals(203, platform.statusCode)
        assertEquals("Partial", platform.reasonPhrase)
        assertEquals("no-cache", platform.responseHeaders["Cache-Control"])
        assertSame(platform, response.getResponse())
        // With nothing wrapped, the status code reads -1.
        assertEquals(-1, WebResourceResponseWrapper(null).getStatusCode())

        // A certificate-request wrapper around null answers -1 for the port and null for the host,
        // and cancel() returns without an exception.
        val none = ClientCertRequestWrapper(null)
        assertEquals(-1, none.getPort())
        assertNull(none.getHost())
        none.cancel()
    }

    @Test
    fun fusionLogFormatsLinesForTheSetLogger() {
        val lines = mutableListOf<String>()
        FusionLog.setLogger { lines.add(it) }
        FusionLog.logTagged("Pool", "hit")
        FusionLog.log("plain")
        // Each line is "[ Fusion ] ", then the tag, then " : " and the message. An untagged line
        // leaves the tag empty, which gives the two spaces.
        assertEquals(listOf("[ Fusion ] Pool : hit", "[ Fusion ]  : plain"), lines)
    }
}
