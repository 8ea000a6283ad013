/*
 * An X509TrustManager that accepts a server chain only when it matches the one certificate given
 * at construction.
 */
package ssl;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trusts a server only when its chain holds the pinned certificate and each certificate of the
 * chain up to it is valid now and signed by the next one.
 */
public class PinnedTrustManager implements X509TrustManager {

    private final X509Certificate pinned;

    public PinnedTrustManager(X509Certificate pinned) {
        this.pinned = pinned;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Client checks always fail, so this manager never accepts a client certificate.
        throw new CertificateException("client certificates are not accepted");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Without a pinned certificate, every server chain fails.
        if (pinned == null) {
            throw new CertificateException("no pinned certificate");
        }
        if (chain == null || chain.length == 0) {
            throw new CertificateException("empty certificate chain");
        }
        for (int i = 0; i < chain.length; i++) {
            // Validity is checked before the pin match, so an expired pinned certificate fails the
            // check as well.
            chain[i].checkValidity();
            // Certificates after the pinned one are never examined; for example, the chain [leaf,
            // pinned, root] stops at index 1.
            if (chain[i].equals(pinned)) {
                return;
            }
            // The last certificate has no next one to verify against, so a chain without the pin
            // falls through to the final throw.
            if (i + 1 < chain.length) {
                try {
                    chain[i].verify(chain[i + 1].getPublicKey());
                } catch (Exception e) {
                    throw new CertificateException("broken certificate chain", e);
                }
            }
        }
        throw new CertificateException("the server's chain does not hold the pinned certificate");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Advertises just the pinned certificate as an issuer, or none when nothing is pinned.
        return pinned == null ? new X509Certificate[0] : new X509Certificate[]{pinned};
    }
}
