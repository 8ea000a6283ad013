/*
 * Wraps a RequestSource and answers every property and both flag queries by reading the wrapped
 * source on each call, so nothing is cached and later changes there show through.
 */
package hybrid.common

import android.net.Uri
import ua.RequestBody

/**
 * 接口代理
 */
class RequestDelegate(private val delegate: RequestSource) :
    RequestSource {
    override val url: Uri?
        get() = delegate.url
    override val method: String?
        get() = delegate.method

    override val params: Map<String, String>?
        get() = delegate.params

    override val headers: Map<String, String>?
        get() = delegate.headers

    override val isRetryable: Boolean
        get() = delegate.isRetryable

    override val body: RequestBody?
        get() = delegate.body

    /**
     * The tag also comes from the wrapped source, so this wrapper holds none itself.
     */
    override val tag: Any?
        get() = delegate.tag

    override val contentType: String?
        get() = delegate.contentType

    override fun isFollowRedirects(): Boolean {
        return delegate.isFollowRedirects()
    }

    override fun isStreaming(): Boolean {
        return delegate.isStreaming()
    }
}
