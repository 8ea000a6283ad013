/*
 * Starts a TLS server on the loopback address from a PKCS12 keystore resource, with a daemon
 * thread that accepts connections and runs the handshake on each. handshake() builds a
 * PinnedSslContext from a PEM resource and connects to that server, so the outcome depends only on
 * whether the pinned certificate matches the server's. A separate test feeds the certificate
 * parser valid, blank and malformed text.
 */
package ssl;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

/** TLS with a pinned certificate against a test server on this machine holding its own certificate. */
public class PinnedSslContextTest {

    private SSLServerSocket server;

    @Before
    public void startServer() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = getClass().getResourceAsStream("/ssl/pinned.p12")) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        // Only key managers are set, because the server presents its certificate and does not
        // check clients.
        context.init(kmf.getKeyManagers(), null, null);
        // Port 0 picks a free port, read back through getLocalPort, and the backlog is 1.
        server = (SSLServerSocket) context.getServerSocketFactory().createServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            // After close, accept throws, the catch swallows it, and the loop condition ends the
            // thread.
            while (!server.isClosed()) {
                try (SSLSocket socket = (SSLSocket) server.accept()) {
                    socket.startHandshake();
                } catch (Exception ignored) {
                    // a refused handshake or the closed server
                }
            }
        });
        // The thread is a daemon so a blocked accept never keeps the JVM alive.
        accept.setDaemon(true);
        accept.start();
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }

    @Test
    public void acceptsTheServerHoldingThePinnedCertificateOnly() throws Exception {
        handshake(pem("pinned"));
        try {
            // A PEM that does not match the server's certificate must fail the handshake with
            // SSLHandshakeException.
            handshake(pem("other"));
            fail("a server without the pinned certificate was trusted");
        } catch (SSLHandshakeException expected) {
        }
    }

    @Test
    public void parsesNoCertificateFromBlankOrBadText() {
        assertNotNull(PinnedSslContext.parseCertificate(pem("pinned")));
        assertNull(PinnedSslContext.parseCertificate(" "));
        // Proper markers around a body that is no certificate still give null rather than an
        // exception.
        assertNull(PinnedSslContext.parseCertificate("-----BEGIN CERTIFICATE-----\nAAAA\n-----END CERTIFICATE-----"));
    }

    private void handshake(String pinnedPem) throws Exception {
        PinnedSslContext context = new PinnedSslContext(pinnedPem);
        try (SSLSocket socket = (SSLSocket) context.getSocketFactory()
                .createSocket(InetAddress.getLoopbackAddress(), server.getLocalPort())) {
            socket.startHandshake();
        }
    }

    private static String pem(String name) {
        try (InputStream in = PinnedSslContextTest.class.getResourceAsStream("/ssl/" + name + ".pem")) {
            // A missing resource makes in null; the resulting exception is caught and rethrown as
            // IllegalStateException.
            return new String(in.readAllBytes(), StandardCharsets.US_ASCII);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
