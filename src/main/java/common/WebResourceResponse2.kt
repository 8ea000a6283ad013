/*
 * A read/write view of a web response. The status code and reason phrase are set together, the
 * data stream, encoding, MIME type and headers each have their own accessors, and getResponse
 * returns the wrapped object.
 */
package common

import java.io.InputStream

/** A platform web response seen through the container's own type. */
interface WebResourceResponse2 {
    fun setStatus(statusCode: Int, reasonPhrase: String)
    fun getData(): InputStream?
    fun getStatusCode(): Int
    fun setEncoding(encoding: String?)
    fun getEncoding(): String?
    fun getReasonPhrase(): String?
    fun getResponse(): Any?
    fun getHeaders(): Map<String, String>?
    fun setHeaders(header: Map<String, String>?)
    fun setMimeType(mimeType: String?)
    fun getMimeType(): String?
    fun setData(data: InputStream?)
}
