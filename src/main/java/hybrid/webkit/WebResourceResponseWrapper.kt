/*
 * Adapts a platform WebResourceResponse, which may be null, to WebResourceResponse2 by forwarding
 * getters and setters to it. With no response wrapped, setters do nothing and getters return null,
 * except getStatusCode, which returns -1. The status, reason-phrase and header accessors are
 * marked API 21+. Mime type, encoding and data carry no such mark.
 */
package hybrid.webkit

import android.os.Build
import android.webkit.WebResourceResponse
import androidx.annotation.RequiresApi
import common.WebResourceResponse2
import java.io.InputStream

class WebResourceResponseWrapper : WebResourceResponse2 {
    private val webResourceResponse: WebResourceResponse?

    constructor(webResourceResponse: WebResourceResponse?) {
        this.webResourceResponse = webResourceResponse
    }

    /**
     * The platform sets status code and reason phrase in a single call, so both must be supplied
     * together.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun setStatus(statusCode: Int, reasonPhrase: String) {
        webResourceResponse?.setStatusCodeAndReasonPhrase(statusCode, reasonPhrase)
    }

    override fun getData(): InputStream? {
        return webResourceResponse?.data
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getStatusCode(): Int {
        // -1 stands in for a status only when no response is wrapped.
        return webResourceResponse?.statusCode ?: -1
    }

    override fun setEncoding(encoding: String?) {
        webResourceResponse?.setEncoding(encoding)
    }

    override fun getEncoding(): String? {
        return webResourceResponse?.encoding
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getReasonPhrase(): String? {
        return webResourceResponse?.reasonPhrase
    }

    /**
     * Exposes the underlying platform object for callers that need it unwrapped.
     */
    override fun getResponse(): Any? {
        return webResourceResponse
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getHeaders(): Map<String, String>? {
        return webResourceResponse?.responseHeaders
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun setHeaders(header: Map<String, String>?) {
        // The given map is assigned as is, and null passes straight through.
        webResourceResponse?.responseHeaders = header
    }

    override fun setMimeType(mimeType: String?) {
        webResourceResponse?.mimeType = mimeType
    }

    override fun getMimeType(): String? {
        return webResourceResponse?.mimeType
    }

    override fun setData(data: InputStream?) {
        webResourceResponse?.data = data
    }
}
