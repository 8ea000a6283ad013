/*
 * Runs each carpool travel request of TravelRequests against a back end started by the BackEndHost
 * rule, which also points the app's host setting at it. Every call gets an Answer that records the
 * response or error, the reported url and whether it ran on the main looper. It then polls through
 * BackEndHost.idleUntil, so queued main-thread work keeps running while the test waits. Before
 * each test the driver's last GPS fix is placed near the seeded travel, and the distance checks
 * depend on it. The error test must go in its order: an unknown path, then the stopped server,
 * then a host setting with no addresses.
 */
package rk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didi.sdk.business.api.ReqEnv;
import com.didi.sdk.business.core.sfc.pre.model.SFCBeginTravelResponse;
import com.didi.sdk.business.core.sfc.pre.model.SFCChangeRouteResponse;
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse;
import com.didi.sdk.business.core.sfc.pre.model.SFCTravelDetailResponse;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetHostSetting;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import testutil.BackEndHost;


/** The carpool travel requests, sent by the app's request layer to the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TravelRequestsTest {

    private Application app;
    @Rule
    public final BackEndHost host = new BackEndHost();
    /**
     * One TravelRequests instance serves every call in a test; each call passes its own callback.
     */
    private final TravelRequests requests = new TravelRequests();

    @Before
    public void startBackEnd() {
        // Robolectric's application is needed later to swap the host setting.
        app = RuntimeEnvironment.getApplication();
        // The driver stands about 45 m from the seeded travel T1001's start.
        BackEndHost.placeDriverAt(39.9903, 116.3004);
    }

    @Test
    public void eachRequestReachesTheBackEndAndItsAnswerComesBackOnTheMainThread() {
        // The empty body is needed because Answer is abstract, and the anonymous subclass fixes
        // the response type.
        Answer<SFCChangeRouteResponse> change = new Answer<SFCChangeRouteResponse>() {};
        requests.changeRoute("T1001", "O2001", "2", change);
        // await fails with the back end's errno and errmsg if the error callback fired instead.
        assertEquals(0, change.await().errno);
        assertEquals("2", change.response.data.routeType);
        assertTrue(change.onMainThread);

        Answer<SFCTravelDetailResponse> detail = new Answer<SFCTravelDetailResponse>() {};
        requests.getTravelDetail("T1001", "O2002", detail);
        assertEquals(0, detail.await().errno);
        assertEquals("2", detail.response.data.routeType);
        assertEquals("North Gate, Science Park", detail.response.data.startName);
        // The plain detail leaves distanceToStart unset, while the invite detail fills it from the
        // driver's position.
        assertNull(detail.response.data.distanceToStart);

        Answer<SFCTravelDetailResponse> invite = new Answer<SFCTravelDetailResponse>() {};
        requests.getInviteDetail("T1001", "O2001", "RT-5531", invite);
        assertEquals(0, invite.await().errno);
        // Assigning to int unboxes the field, so a null distance would throw here rather than
        // pass.
        int toStart = invite.response.data.distanceToStart;
        // The window of 30 to 60 m brackets the driver's placement about 45 m from the start.
        assertTrue("distance to start " + toStart, toStart > 30 && toStart < 60);

        Answer<SFCQueryRouteResponse> route = new Answer<SFCQueryRouteResponse>() {};
        requests.queryRoute("T1001", route);
        assertEquals(0, route.await().errno);
        int left = route.response.data.distanceLeft;
        assertTrue("distance left " + left, left > 25000 && left < 30000);
        // ETA is distance over 500 m a minute, rounded up: 27300 m gives 54.6, so 55 minutes.
        assertEquals((int) Math.ceil(left / 500.0), route.response.data.etaMinutes);

        Answer<SFCBeginTravelResponse> begin = new Answer<SFCBeginTravelResponse>() {};
        requests.beginTravel("T1001", 0, begin);
        assertEquals(0, begin.await().errno);
        assertEquals("traveling", begin.response.data.status);
        // Beginning the travel reports the same distance to start as the invite detail did.
        assertEquals(toStart, begin.response.data.distanceToStart);
    }

    @Test
    public void unknownPathNoHostAndNoServerReachTheErrorPath() {
        Answer<BaseNetResponse> unknown = new Answer<BaseNetResponse>() {};
        // Posted straight through NetRequestManager so a path the back end does not know gets its
        // own answer.
        NetRequestManager.getInstance().post(new NetParam.Builder()
                .domain(ReqEnv.ENV.getGlobalUrlConfig()).path("dNoSuchPath").build(), unknown);
        // An unknown path comes back as errno 404 through onReceiveError, still on the main
        // thread.
        assertEquals(404, unknown.awaitError().errno);
        assertTrue(unknown.onMainThread);

        // With the server stopped, the connection is refused and the request ends with errno -1.
        host.stop();
        Answer<SFCQueryRouteResponse> refused = new Answer<SFCQueryRouteResponse>() {};
        requests.queryRoute("T1001", refused);
        assertEquals(-1, refused.awaitError().errno);

        NetHostSetting.use(app, "none", Collections.<String>emptyList());
        Answer<SFCQueryRouteResponse> noHost = new Answer<SFCQueryRouteResponse>() {};
        // With no host addresses configured, queryRoute returns null and still reports the error
        // through the callback.
        assertNull(requests.queryRoute("T1001", noHost));
        assertEquals(-1, noHost.awaitError().errno);
        // With no host to prefix it, the url in the error is the bare path.
        assertEquals("dQueryRoute", noHost.url);
    }

    /** Waits for one callback, running the main looper meanwhile. */
    abstract static class Answer<T> implements NetRequestCallback<T> {
        /**
         * The fields are volatile so a write from whichever thread delivers the callback is seen
         * by the polling loop.
         */
        volatile boolean done;
        volatile boolean onMainThread;
        volatile String url;
        volatile T response;
        volatile BaseNetResponse error;

        @Override
        public void onReceiveResponse(String url, T response) {
            this.response = response;
            finish(url);
        }

        @Override
        public void onReceiveError(String url, BaseNetResponse response) {
            this.error = response;
            finish(url);
        }

        private void finish(String url) {
            this.url = url;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            // done is written last, so once the poll sees it, url, response and error are already
            // visible.
            done = true;
        }

        T await() {
            waitDone();
            // The message carries errno and errmsg only when an error arrived, which makes a
            // failed request readable in the report.
            assertNull(error == null ? null : error.errno + " " + error.errmsg, error);
            assertNotNull(response);
            return response;
        }

        BaseNetResponse awaitError() {
            waitDone();
            // awaitError expects only the error callback; a response means the request
            // unexpectedly succeeded.
            assertNull(response);
            return error;
        }

        private void waitDone() {
            // Waits up to 10 s, twice the default of idleUntil, to cover a network round trip.
            BackEndHost.idleUntil("the callback", 10_000, () -> done);
        }
    }
}
