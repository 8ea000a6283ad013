/*
 * Sets up HttpDnsConfig's resolver from a DnsInput whose URL points at the BackEndHost server,
 * then resolves names through it and checks queryHosts' raw answers. HttpDnsConfig keeps static
 * state in dns and dnsEnabled, so setUp resets both before each test. A second initDns call
 * without that reset throws. Black-listed hosts go to the system resolver, and a disallowed input
 * gives Dns.SYSTEM itself with HTTP DNS turned off.
 */
package d50;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.didiglobal.lolly.HttpDnsManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import testutil.BackEndHost;

/** HTTP DNS set up by HttpDnsConfig, its host queries answered by the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HttpDnsConfigTest {

    private Application app;
    @Rule
    public final BackEndHost host = new BackEndHost();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        HttpDnsConfig.dns = null;
        HttpDnsConfig.dnsEnabled = true;
    }

    @Test
    public void resolvesHostsThroughTheBackEndAndFallsBackToTheSystem() throws Exception {
        Dns dns = HttpDnsConfig.initDns(app, input(true));
        HttpDnsConfig.startHttpDns();
        // map.driver.test is held by the back end only.
        assertEquals(List.of(InetAddress.getByName("127.0.0.2")), dns.lookup("map.driver.test"));
        // localhost is in getBlackHosts, so lookupHost gives the system resolver's own answer.
        assertEquals(Dns.SYSTEM.lookup("localhost"), HttpDnsConfig.lookupHost("localhost"));
        // A request to a pre-resolved host reaches the back end through this resolver.
        String url = host.getBackEnd().address().replace("127.0.0.1", "api.driver.test") + "/none";
        OkHttpClient client = new OkHttpClient.Builder().dns(dns).build();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(404, response.code());
        }
        try {
            HttpDnsConfig.initDns(app, input(true));
            fail("initialised twice");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void aDisallowedInputGivesTheSystemResolver() {
        assertSame(Dns.SYSTEM, HttpDnsConfig.initDns(app, input(false)));
        HttpDnsConfig.startHttpDns();
        assertEquals(false, HttpDnsConfig.isDnsEnabled());
    }

    @Test
    public void queryHostsAnswersTheBodyOrEmpty() throws Exception {
        BlockingQueue<String> answers = new ArrayBlockingQueue<>(3);
        HttpDnsManager.HttpDnsCallback callback = answers::add;
        HttpDnsConfig.queryHosts(input(true), List.of("api.driver.test", "none.driver.test"), callback);
        String body = answers.poll(10, TimeUnit.SECONDS);
        // The callback receives the response body, and none.driver.test does not appear in it.
        assertTrue(body, body.contains("\"host\":\"api.driver.test\"") && !body.contains("none.driver.test"));
        HttpDnsConfig.queryHosts(input(true), Collections.emptyList(), callback);
        // An empty host list gives an empty string, and so does a failed request once the back end
        // is stopped; in both cases the callback still runs.
        assertEquals("", answers.poll(10, TimeUnit.SECONDS));
        host.stop();
        HttpDnsConfig.queryHosts(input(true), List.of("api.driver.test"), callback);
        assertEquals("", answers.poll(10, TimeUnit.SECONDS));
    }

    private DnsInput input(boolean allowed) {
        String url = host.getBackEnd().address() + "/lolly/httpdns?";
        return new DnsInput() {
            @Override
            public String getUrl() {
                return url;
            }

            @Override
            public String getUid() {
                return "7";
            }

            @Override
            public List<String> getBlackHosts() {
                return List.of("localhost");
            }

            @Override
            public List<String> getPreHosts() {
                return List.of("api.driver.test");
            }

            @Override
            public boolean isAllowed() {
                return allowed;
            }
        };
    }
}
