/*
 * Builds a TLS socket factory whose only trust manager is a PinnedTrustManager created from one
 * certificate parsed from PEM text. The constructor parses the certificate, wraps it in the trust
 * manager, initializes an SSLContext with it and keeps the resulting factory for getSocketFactory.
 */
package ssl;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class PinnedSslContext {

    public final PinnedTrustManager trustManager;

    public final SSLSocketFactory socketFactory;

    /**
     * The certificate passed on may be null when parsing fails. Null key managers and a null
     * SecureRandom make SSLContext use its defaults.
     */
    public PinnedSslContext(String certPEM) throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        final X509Certificate pinnedCertificate = parseCertificate(certPEM);
        trustManager = new PinnedTrustManager(pinnedCertificate);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new TrustManager[]{trustManager}, null);
        socketFactory = sslContext.getSocketFactory();
    }

    /**
     * Returns null for null or blank text and for any parse error. Errors are printed, not thrown.
     * getBytes uses the platform default charset.
     */
    public static X509Certificate parseCertificate(String certPEM) {
        X509Certificate certificate = null;
        if (certPEM == null || certPEM.trim().isEmpty()) {
            return null;
        }
        InputStream certificateIS = new ByteArrayInputStream(certPEM.getBytes());
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            certificate = (X509Certificate) certificateFactory.generateCertificate(certificateIS);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                certificateIS.close();
            } catch (Throwable t) {
            }
        }
        return certificate;
    }

    public SSLSocketFactory getSocketFactory() {
        return socketFactory;
    }
}
