package hybrid.common

import android.net.Uri
import ua.RequestBody

/** A request to be sent on a page's behalf. */
interface RequestSource : TagSource {
    val url: Uri?
    val method: String?
    val params: Map<String, String>?
    val headers: Map<String, String>?
    val isRetryable: Boolean
    val body: RequestBody?
    val contentType: String?
    fun isFollowRedirects(): Boolean
    fun isStreaming(): Boolean
}
