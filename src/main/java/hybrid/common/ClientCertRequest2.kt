/*
 * Declares a client-certificate request: its host, port, key types and principals, answered by
 * proceed, cancel or ignore.
 */
package hybrid.common

import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

interface ClientCertRequest2 : Tagged {
    fun cancel()

    fun ignore()

    fun getKeyTypes(): Array<String>?

    fun getPort(): Int

    fun getHost(): String?

    fun proceed(privateKey: PrivateKey?, certificates: Array<out X509Certificate>?)

    fun getPrincipals(): Array<Principal>?
}
