package hybrid

import android.view.ViewGroup
import android.webkit.WebView
import com.didi.onehybrid.container.FusionWebView

class WebViewCleaner {

    companion object {

        /**
         * Stop and destroy the WebView
         */
        @JvmStatic
        fun destroyWebView(webView: WebView?): Boolean {
            // A null view returns false, so callers can tell nothing was torn down.
            if (null == webView) {
                return false
            }
            // Pause every audio and video element on the page before tearing the view down
            webView.loadUrl("javascript:(function(){" +
                    "Array.prototype.slice.call(document.getElementsByTagName('audio')).concat(Array.prototype.slice.call(document.getElementsByTagName('video'))).forEach(function(av){" +
                        "try{" +
                            "av.pause();" +
                        "}catch(e){" +
                            "console.log(e.stack);" +
                        "}" +
                    "});" +
                    "})();");

            webView.clearFocus()
            val parent = webView.parent
            if (parent is ViewGroup) {
                // Detach from the view hierarchy first, since a WebView should not be destroyed
                // while attached.
                parent.removeView(webView)
            }
            webView.removeAllViews()
            webView.destroy()
            return true
        }

        /**
         * Stop and destroy the WebView
         */
        @JvmStatic
        fun destroyFusionWebView(webView: FusionWebView?): Boolean {
            if (null == webView) {
                return false
            }
            // Generic teardown runs before releasePageState; the view is non-null here, so its
            // result is ignored.
            destroyWebView(webView)
            webView.releasePageState()
            return true
        }
    }
}
