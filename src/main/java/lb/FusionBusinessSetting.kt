package lb

import android.content.Context
import org.json.JSONObject

/** One page's request settings, added to the engine's (headers, user agent, URL rewriting). */
interface FusionBusinessSetting {
    val userAgent: String?
    fun getHeaders(): Map<String, String>?
    fun rewriteUrl(url: String): String?
    fun shouldInterceptRequest(context: Context, url: String): Boolean
    fun report(url: String, performance: JSONObject)
}
