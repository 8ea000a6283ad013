/*
 * Tests a CNAME lookup that takes the host from a URL and sends a UDP DNS query to the first
 * server of a comma-separated list. Before each test, a local DNS server starts with two CNAME
 * records, and the static DnsQuery.port is pointed at it. Afterwards the port goes back to 53, the
 * standard DNS port, because the static field outlives the test. A missing record, an empty or
 * hostless URL and a silent server each yield an empty string.
 */
package j00;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import backend.DnsServer;

/** The CNAME of a URL's host, asked over UDP of the DNS server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class DnsResolverTest {

    private DnsServer server;

    @Before
    public void startServer() throws SocketException {
        server = DnsServer.start();
        server.putCname("www.driver.test", "edge.cdn.driver.test");
        server.putCname("img.driver.test", "static.driver.test");
        DnsQuery.port = server.port();
    }

    @After
    public void stopServer() {
        server.stop();
        DnsQuery.port = 53;
    }

    @Test
    public void resolvesTheCnameOfTheUrlsHostWithItsWholeCompressedSuffix() {
        assertEquals("edge.cdn.driver.test", DnsResolver.query("https://www.driver.test/a?b=1", "127.0.0.1"));
        // Only the first server of a list is asked.
        assertEquals("static.driver.test", DnsResolver.query("http://img.driver.test", "127.0.0.1,127.0.0.2"));
    }

    @Test
    public void answersEmptyForNoRecordAnEmptyUrlOrOneWithoutHost() {
        assertEquals("", DnsResolver.query("https://none.driver.test/", "127.0.0.1"));
        assertEquals("", DnsResolver.query("", "127.0.0.1"));
        assertEquals("", DnsResolver.query("not a url", "127.0.0.1"));
    }

    @Test
    public void aServerThatNeverRepliesGivesEmptyInsteadOfHanging() throws Exception {
        // The bound socket never answers, and the query runs on another thread, so the 20-second
        // get fails the test on a hang instead of blocking the run.
        try (DatagramSocket silent = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            DnsQuery.port = silent.getLocalPort();
            Future<String> answer = Executors.newSingleThreadExecutor()
                    .submit(() -> DnsResolver.query("https://www.driver.test/", "127.0.0.1"));
            assertEquals("", answer.get(20, TimeUnit.SECONDS));
        }
    }

    @Test
    public void buildsTheQueryAndReadsNamesBack() {
        DnsQuery query = new DnsQuery("a.bc", "127.0.0.1");
        byte[] packet = query.buildQuery("a.bc", (short) 5);
        // 12 header bytes, the name 1,'a',2,'b','c',0 and the type and class.
        assertEquals(12 + 6 + 4, packet.length);
        // Byte 5 is the low byte of the header's question count, so the packet holds one question.
        assertEquals(1, packet[5]);
        // Index 19 is the low byte of the type field that follows the name, holding the 5 passed
        // in.
        assertEquals(5, packet[12 + 6 + 1]);
        // Only the first 14 characters of the encoded form are decoded, and the full name still
        // comes back.
        query.decodeName(query.encodeName("x.example.com").substring(0, 14));
        assertEquals("x.example.com", query.getResult());
    }
}
