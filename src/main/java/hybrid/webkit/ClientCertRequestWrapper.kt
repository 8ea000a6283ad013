/*
 * Adapts a platform ClientCertRequest, which may be null, to the ClientCertRequest2 interface by
 * forwarding calls to it. When nothing is wrapped, the actions do nothing, the getters return null
 * and getPort returns -1.
 */
package hybrid.webkit

import android.os.Build
import android.webkit.ClientCertRequest
import androidx.annotation.RequiresApi
import hybrid.common.ClientCertRequest2
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

/**
 * Lint flags uses of this class on devices below API 21.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class ClientCertRequestWrapper : ClientCertRequest2 {
    private val clientCertRequest: ClientCertRequest?
    constructor(clientCertRequest: ClientCertRequest?) {
        this.clientCertRequest = clientCertRequest
    }

    override fun cancel() {
        clientCertRequest?.cancel()
    }

    override fun ignore() {
        clientCertRequest?.ignore()
    }

    override fun getKeyTypes(): Array<String>? {
        return clientCertRequest?.keyTypes
    }

    override fun getPort(): Int {
        // -1 marks "no port" when no request is wrapped.
        return clientCertRequest?.port ?: -1
    }

    override fun getTag(): Any? {
        // Hands back the wrapped platform object itself, so callers can reach it directly. Returns
        // null when none was given.
        return clientCertRequest
    }

    override fun getHost(): String? {
        return clientCertRequest?.host
    }

    override fun proceed(privateKey: PrivateKey?, chain: Array<out X509Certificate>?) {
        clientCertRequest?.proceed(privateKey, chain)
    }

    override fun getPrincipals(): Array<Principal>? {
        return clientCertRequest?.principals
    }
}
