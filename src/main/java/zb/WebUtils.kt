/*
 * Helpers for a hybrid web container and analytics. One helper turns a url into a cache key,
 * cutting the query off text/html urls. One adds a token to a BrowserView's user agent only if it
 * is not already present. One detaches a view from its parent and points a MutableContextWrapper
 * context at the application. One logs and then sends an Omega event.
 */
package zb

import android.content.MutableContextWrapper
import android.view.View
import android.view.ViewGroup
import bc.Logger
import com.didi.onehybrid.FusionEngine
import com.didichuxing.omega.sdk.Omega
import java.net.URLDecoder
import ra.BrowserView

/**
 * For text/html urls the decoded url without its query is used for the cache key,
 * otherwise the url is used as it is.
 */
 fun String.stripUrlQuery(): String {
    // Starts as the raw url, so a non-html url or any exception during decoding leaves the key
    // built from the untouched string.
    var u = this
    try {
        val mimeType: String = this.getMimeType() ?: ""
        if (mimeType == "text/html") {
            // The url is decoded before searching for "?", so an encoded query is also cut:
            // "page.html%3Fa%3D1" decodes to "page.html?a=1" and keys as "page.html".
            val decoded = URLDecoder.decode(this, "UTF-8")
            val index = decoded.indexOf("?")
            if (index != -1) {
                u = decoded.substring(0, index)
                try {
                    Logger.log("remove query .... ,mime =" + mimeType + " ,url =" + u)
                }catch (e:Throwable){
                    e.printStackTrace()
                }
            }

        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    // A null cache key becomes an empty string.
    return u.cacheKey() ?: ""

}
fun BrowserView.appendUserAgent(ua:String)
{
    val webSettings=this.webSettings
    val defaultUserAgent = webSettings.userAgentString
    // This is a substring check, so calling again with the same token adds nothing.
    if(defaultUserAgent.contains(ua))
    {
        Logger.log("append UserAgent is already exist")
        return
    }
    val newUserAgent="$defaultUserAgent $ua"
    Logger.log("append UserAgent before：$defaultUserAgent \n  after：$newUserAgent")
    webSettings.userAgentString = newUserAgent
}
fun View.removeFormParent():Boolean{
    try{
        if (this.parent == null) {
            return true
        }

        val parent =  this.parent
        // If the parent is not a ViewGroup, nothing is removed, but the context step below still
        // runs.
        if(parent is ViewGroup){
            parent.removeView(this)
        }


        // A null context returns false even when the view was already removed.
        if(this.context == null)
        {
            return false
        }
        val applicationContext =  this.context
        (applicationContext as? MutableContextWrapper)?.baseContext= FusionEngine.getApplication()

        return true
    }catch (e:Throwable){
        Logger.log("removeFormParent is fail ${e.message}")
        e.printStackTrace()
        return false
    }

}
fun trackOmegaEvent(eventId:String,attrs:Map<String,Any>)
{
    // Only the attribute count is logged, not the values.
    Logger.log("Omega trackEvent ：eventId $eventId  attrs size ：${attrs.size}")
    Omega.trackEvent(eventId, attrs)
}
