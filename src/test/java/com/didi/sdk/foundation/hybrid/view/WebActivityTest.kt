/*
 * Exercises WebActivity under Robolectric: the URL and title passed through WebActivity.intent,
 * the user agent, the progress bar, the HTTP error page, reuse of a pooled WebView and the
 * saveImage bridge. Each test opens the activity on a BackEndHost address and inspects the WebView
 * through its shadow. emptyThePool drains WebViewPool after every test, so a view kept by one test
 * cannot appear in the next.
 */
package com.didi.sdk.foundation.hybrid.view

import android.app.Application
import android.content.MutableContextWrapper
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pool.WebViewPool
import qa.WebProgressBar
import testutil.BackEndHost
import testutil.BackEndHost.Companion.idleUntil

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    @get:Rule
    val host = BackEndHost()

    @After
    fun emptyThePool() {
        // acquire returns null once the pool is empty, which ends the loop.
        while (WebViewPool.pool.acquire() != null) Unit
    }

    private fun open(url: String): WebActivity {
        val intent = WebActivity.intent(app, url, "Coupons")
        // Fails early if the built intent does not resolve to an activity.
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    }

    /**
     * A minimal main-frame GET request with no redirect, gesture or headers, passed with the 404
     * response below.
     */
    private fun mainFrame(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun opensThePageWithMergedSettingsProgressAndErrorPage() {
        val url = host.backEnd.address() + "/h5/coupon?order_id=o1"
        val activity = open(url)
        val web = activity.webView!!
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertEquals("Coupons", activity.title)
        // The user agent gains " FusionKit/2.0.0 DriverApp/" and the app's version name at its
        // end.
        assertTrue(web.settings.userAgentString.endsWith(" FusionKit/2.0.0 DriverApp/" +
            app.packageManager.getPackageInfo(app.packageName, 0).versionName))

        // The progress bar is the second child of the frame that holds the WebView.
        val bar = (web.parent as FrameLayout).getChildAt(1) as WebProgressBar
        // At 40 the bar shows 40; at 100 it hides and resets to 0.
        shadowOf(web).webChromeClient!!.onProgressChanged(web, 40)
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals(40, bar.progress)
        shadowOf(web).webChromeClient!!.onProgressChanged(web, 100)
        assertEquals(View.GONE, bar.visibility)
        assertEquals(0, bar.progress)

        shadowOf(web).webViewClient.onReceivedHttpError(
            web, mainFrame(url), WebResourceResponse("text/html", "utf-8", 404, "Not Found", emptyMap(), null)
        )
        // A main-frame 404 replaces the page with HTML, loaded with a base URL, naming the status
        // and reason.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("HTTP 404 Not Found"))
    }

    @Test
    fun aClosedPagesViewIsReusedOnTheNextPagesContext() {
        val first = Robolectric.buildActivity(
            WebActivity::class.java, WebActivity.intent(app, host.backEnd.address() + "/h5/a")
        ).setup()
        val view = first.get().webView!!
        // Destroying the first activity detaches the view and rebases its MutableContextWrapper on
        // the application.
        first.destroy()
        assertSame(app, (view.context as MutableContextWrapper).baseContext)
        assertNull(view.parent)

        val second = open(host.backEnd.address() + "/h5/b")
        // The second activity gets that same view, rebased on itself.
        assertSame(view, second.webView)
        assertSame(second, (view.context as MutableContextWrapper).baseContext)
    }

    @Test
    fun jsSaveImageAnswersThroughTheCallbackOnlyForTheAppsHosts() {
        val activity = open(host.backEnd.address() + "/h5/share")
        val web = activity.webView!!
        val handler = shadowOf(web).getJavascriptInterface(JsCallHandler.JsCallHandlerAlias) as JsCallHandler
        // saveImage takes JSON with a data URI image and a callback name; the answer is evaluated
        // as a javascript: call to that callback with errno 0 and a path.
        handler.saveImage("{\"image\":\"data:image/png;base64,iVBORw0KGgo=\"}", "onSaved")
        val js = awaitJs(web)
        assertTrue(js, js.startsWith("javascript:onSaved({\"errno\":0,\"path\":"))

        // pages.example is not the back end's host; after 300 ms and an idle looper no script has
        // been evaluated.
        val other = open("http://pages.example/h5/share")
        val otherHandler = shadowOf(other.webView!!).getJavascriptInterface(JsCallHandler.JsCallHandlerAlias) as JsCallHandler
        otherHandler.saveImage("{\"image\":\"data:image/png;base64,iVBORw0KGgo=\"}", "onSaved")
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(other.webView!!).lastEvaluatedJavascript)
    }

    /**
     * Waits until the WebView has evaluated a script and returns the last one.
     */
    private fun awaitJs(web: WebView): String {
        idleUntil("a script evaluated") { shadowOf(web).lastEvaluatedJavascript != null }
        return shadowOf(web).lastEvaluatedJavascript!!
    }
}
