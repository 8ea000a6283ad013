/*
 * Holds an intercepted response whose body sits in memory as bytes, exposed through
 * ResourceResponse. It defaults to utf-8, status 200 and reason "OK". Its fields are mutable, so
 * status, type, encoding, headers and body can change after creation.
 */
package cachemodel

import hybrid.common.ResourceResponse
import java.io.ByteArrayInputStream
import java.io.InputStream

/**
 * A response that the interceptors made, with where it came from (source: fusion.OFFLINE, DISK,
 * HTTP, SYSTEM) and its body in memory.
 */
class CacheResponse(
    var source: Int,
    var body: ByteArray?,
    private var mimeType: String?,
    private var encoding: String? = "utf-8",
    private var statusCode: Int = 200,
    private var reasonPhrase: String? = "OK",
    private var headers: Map<String, String>? = null
) : ResourceResponse {
    override fun setStatusCodeAndReasonPhrase(statusCode: Int, reasonPhrase: String) {
        this.statusCode = statusCode
        this.reasonPhrase = reasonPhrase
    }

    /**
     * Each call wraps the bytes in a new stream, so the body can be read more than once; a null
     * body gives null.
     */
    override fun getData(): InputStream? = body?.let { ByteArrayInputStream(it) }
    override fun getStatusCode(): Int = statusCode
    override fun setEncoding(encoding: String?) {
        this.encoding = encoding
    }

    override fun getMimeType(): String? = mimeType
    override fun getEncoding(): String? = encoding
    override fun getTag(): Any? = null
    override fun getResponseHeaders(): Map<String, String>? = headers
    override fun setResponseHeaders(headers: Map<String, String>?) {
        this.headers = headers
    }

    override fun setMimeType(mimeType: String?) {
        this.mimeType = mimeType
    }

    override fun getReasonPhrase(): String? = reasonPhrase
    override fun setData(data: InputStream?) {
        // Reads the given stream fully into memory and then closes it; a null stream clears the
        // body.
        body = data?.use { it.readBytes() }
    }
}
