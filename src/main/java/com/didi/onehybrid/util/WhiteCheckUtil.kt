package com.didi.onehybrid.util

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didichuxing.omega.sdk.Omega
import ra.BrowserView

/**
 * The white-screen check: once a page has loaded, a page whose body has no content is reported.
 * The page tells it when its DOM is ready through the "whiteCheck" bridge object.
 */
class WhiteCheckUtil {
    enum class CheckScene { ON_PROGRESS_CHANGED, ON_DOM_CONTENT_LOADED }

    @Volatile
    var domContentLoaded = false
        private set

    @JavascriptInterface
    fun onDomContentLoaded() {
        domContentLoaded = true
    }

    /** Runs the check on the main thread; a blank page is tracked as EVENT_WHITE_SCREEN. */
    fun check(view: BrowserView, scene: CheckScene, url: String?, runtimeInfo: FusionRuntimeInfo) {
        Handler(Looper.getMainLooper()).post {
            view.evaluateJavascript(BODY_CONTENT_JS) { value ->
                if (value == null || value == "0" || value == "null") {
                    Omega.trackEvent(
                        EVENT_WHITE_SCREEN, mapOf<String, Any?>(
                            "url" to url, "scene" to scene.name, "page_id" to runtimeInfo.pageInfo.pageId,
                            "dom_ready" to if (domContentLoaded) 1 else 0
                        )
                    )
                }
            }
        }
    }

    companion object {
        const val EVENT_WHITE_SCREEN = "tech_fusion_white_screen"
        private const val BODY_CONTENT_JS =
            "(function(){var b=document.body;return b?b.children.length+(b.innerText||'').trim().length:0;})()"
    }
}
