package hybrid.common

import android.net.Uri
import cachemodel.RequestStat

/** A request that a page makes, as the container's handlers see it. */
interface WebRequest {
    val url: Uri?
    val method: String?
    val isForMainFrame: Boolean
    val requestHeaders: Map<String, String>?

    /** Timing and cache figures that the interceptors fill in. */
    val stat: RequestStat?
}

/** The request of a failed load, under the name the error handlers use. */
typealias ResourceRequest = WebRequest
