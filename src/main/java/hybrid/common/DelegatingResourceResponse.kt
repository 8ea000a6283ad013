/*
 * Forwards both reads and writes to one wrapped ResourceResponse, so each setter changes the
 * delegate's state and each getter reads it back. Changes made directly on the delegate therefore
 * show through this wrapper too. The constructor is internal, so only code in the same module can
 * create it.
 */
package hybrid.common

import java.io.InputStream

/**
 * A response that forwards all accessors to [delegate].
 */
class DelegatingResourceResponse internal constructor(
        /** The [ResourceResponse] instance to delegate to. */
        private val delegate: ResourceResponse) : ResourceResponse {

    /**
     * Code and phrase reach the delegate together in a single call.
     */
    override fun setStatusCodeAndReasonPhrase(statusCode: Int, reasonPhrase: String) =
            delegate.setStatusCodeAndReasonPhrase(statusCode, reasonPhrase)

    override fun getData(): InputStream? = delegate.getData()

    override fun getStatusCode(): Int = delegate.getStatusCode()

    override fun setEncoding(encoding: String?) = delegate.setEncoding(encoding)

    override fun getMimeType(): String? = delegate.getMimeType()

    override fun getEncoding(): String? = delegate.getEncoding()

    override fun getTag(): Any? = delegate.getTag()

    override fun getResponseHeaders(): Map<String, String>? = delegate.getResponseHeaders()

    /**
     * The map, or null, is handed over as given.
     */
    override fun setResponseHeaders(headers: Map<String, String>?) =
            delegate.setResponseHeaders(headers)

    override fun setMimeType(mimeType: String?) = delegate.setMimeType(mimeType)

    override fun getReasonPhrase(): String? = delegate.getReasonPhrase()

    /**
     * The stream is forwarded unread, and a later getData returns whatever the delegate holds.
     */
    override fun setData(data: InputStream?) = delegate.setData(data)
}
