/*
 * Checks CallTracer, an OkHttp EventListener that records each call's stages on a CallRecord
 * attached to the call. The client's interceptor attaches the record and starts it. One test sends
 * a real request, and the other calls the listener methods directly. Both then read the record:
 * stage flags, method, protocol, connect time, retired stages and the failed flag.
 */
package app.net.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import testutil.BackEndHost;

/** The stages of real okhttp calls to the back-end stand-in, recorded by CallTracer on the call's CallRecord. */
@RunWith(RobolectricTestRunner.class)
public class CallTracerTest {

    @Rule
    public final BackEndHost host = new BackEndHost();
    private final CallTracer tracer = new CallTracer();
    private OkHttpClient client;

    @Before
    public void setUp() {
        // The first interceptor attaches the call's record before the call connects.
        client = new OkHttpClient.Builder().eventListener(tracer).addInterceptor(chain -> {
            tracer.attachRecord(chain.call(), tracer);
            tracer.start(chain.call());
            return chain.proceed(chain.request());
        }).build();
    }

    @Test
    public void recordsTheStagesOfACall() throws IOException {
        // The request to /none answers 404, which is a finished call and not a failure.
        Call call = client.newCall(new Request.Builder().url(host.getBackEnd().address() + "/none").build());
        try (Response response = call.execute()) {
            assertEquals(404, response.code());
            // The body is read in full while the response is still open.
            response.body().string();
        }
        CallRecord record = CallRecord.fromCall(call);
        assertNotNull(record);
        CallStages stages = record.getStages();
        // Each listed stage id is checked with hasStage; the order in which they happened is not
        // checked.
        for (int stage : new int[]{3, 4, 5, 8, 9, 15, 16, 17, 14, 6}) {
            assertTrue("stage " + stage, stages.hasStage(stage));
        }
        assertEquals("GET", record.getMethod());
        assertEquals("http/1.1", record.getProtocol());
        assertTrue(record.getConnectTime() >= 0);
        assertEquals(0, record.getStageCount());
        assertFalse(record.isFailed());
    }

    @Test
    public void aRepeatedStageArchivesTheStagesAndAFailureIsNoCancel() {
        Call call = client.newCall(new Request.Builder().url(host.getBackEnd().address() + "/none").build());
        // Here the record is attached by hand and the listener methods are called directly, so the
        // call never runs.
        tracer.attachRecord(call, tracer);
        InetSocketAddress address = new InetSocketAddress("127.0.0.1", 1);
        tracer.connectStart(call, address, Proxy.NO_PROXY);
        tracer.connectFailed(call, address, Proxy.NO_PROXY, null, new IOException("Connection refused"));
        // Starting a connect again after a failed one moves the earlier stages, with their
        // exception, into the retired stages.
        tracer.connectStart(call, address, Proxy.NO_PROXY);
        CallRecord record = CallRecord.fromCall(call);
        assertEquals(1, record.getRetiredStages().size());
        assertNotNull(record.getRetiredStages().get(0).getException());
        // A connect failure alone leaves isFailed false, and only cancel sets it.
        assertFalse(record.isFailed());
        tracer.cancel(call);
        assertTrue(record.isFailed());
    }
}
