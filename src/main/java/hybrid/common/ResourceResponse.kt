package hybrid.common

import java.io.InputStream

/** A response to a page's request: status, headers, type and body. */
interface ResourceResponse {
    fun setStatusCodeAndReasonPhrase(statusCode: Int, reasonPhrase: String)
    fun getData(): InputStream?
    fun getStatusCode(): Int
    fun setEncoding(encoding: String?)
    fun getMimeType(): String?
    fun getEncoding(): String?
    fun getTag(): Any?
    fun getResponseHeaders(): Map<String, String>?
    fun setResponseHeaders(headers: Map<String, String>?)
    fun setMimeType(mimeType: String?)
    fun getReasonPhrase(): String?
    fun setData(data: InputStream?)
}

/** The same response type under the names the handlers use. */
typealias WebResponse = ResourceResponse
typealias ResourceErrorResponse = ResourceResponse
