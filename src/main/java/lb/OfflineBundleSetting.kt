package lb

import cb.OfflineInterceptor

/** One page's offline-bundle settings; a null answer leaves the engine's in force. */
interface OfflineBundleSetting {
    val offlineInterceptor: OfflineInterceptor?
    fun isOfflineUrl(url: String): Boolean?
}
