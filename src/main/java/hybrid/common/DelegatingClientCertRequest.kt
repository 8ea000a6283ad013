/*
 * Wraps another ClientCertRequest2 and forwards every call to it unchanged, including getTag from
 * Tagged. The wrapper keeps no state of its own, so results and answers depend entirely on the
 * delegate.
 */
package hybrid.common

import android.content.Context
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

internal class DelegatingClientCertRequest(private val delegate: ClientCertRequest2,
                                           context: Context): ClientCertRequest2 {

    override fun cancel() = delegate.cancel()

    override fun ignore() = delegate.ignore()

    override fun getKeyTypes(): Array<String>? = delegate.getKeyTypes()

    override fun getPort(): Int = delegate.getPort()

    /**
     * The wrapper has no tag of its own, so it reports the delegate's.
     */
    override fun getTag(): Any? = delegate.getTag()

    override fun getHost(): String? = delegate.getHost()

    /**
     * Key and certificate array pass through as given, nulls included, with no check here.
     */
    override fun proceed(privateKey: PrivateKey?, certificates: Array<out X509Certificate>?) =
            delegate.proceed(privateKey, certificates)

    override fun getPrincipals(): Array<Principal>? = delegate.getPrincipals()
}
