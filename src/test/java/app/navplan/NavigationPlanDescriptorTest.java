/*
 * Checks NavigationPlanDescriptor, a Route that reads its answers from a RouteData on each call,
 * so later changes to the data show up. The helpers build a route with time 25, distance 4200 and
 * four points, one of them null, and pass points with rank, weight and name. Tests cover the basic
 * getters, the way points built from pass points, and a lane proxy that NavConfig can rule out.
 * They also cover the future traffic toast and step info taken from the route tracker.
 */
package app.navplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.navigation.FutureTrafficDescriptor;
import com.didi.navi.outer.navigation.NavigationNodeDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.navigation.PassPoint;
import app.navigation.RouteData;
import navconfig.NavConfig;
import navigation.LaneInfo;
import navigation.NavigationController;
import navigation.Route;

@RunWith(RobolectricTestRunner.class)
public class NavigationPlanDescriptorTest {

    private static RouteData routeData() {
        RouteData data = new RouteData();
        data.time = 25;
        data.distance = 4200;
        // getRoutePoints drops the null point, leaving three.
        data.routePoints = new ArrayList<>(Arrays.asList(new LatLng(1, 1), null, new LatLng(2, 2), new LatLng(3, 3)));
        return data;
    }

    private static PassPoint passPoint(int rank, int weight, String name) {
        PassPoint p = new PassPoint();
        p.rank = rank;
        p.weight = weight;
        p.nodeName = name;
        return p;
    }

    @Test
    public void theRouteAnswersFromItsData() {
        RouteData data = routeData();
        Route route = new NavigationPlanDescriptor(data);
        assertEquals(25, route.getTime());
        assertEquals(4200, route.getDistance());
        // getDuration returns the same value as getTime.
        assertEquals(25, route.getDuration());
        assertEquals(Arrays.asList(new LatLng(1, 1), new LatLng(2, 2), new LatLng(3, 3)), route.getRoutePoints());
        assertEquals(null, route.getInnerRoutePos());

        // Once an engine is set, getTime becomes 1500, which is 25 times 60, and the inner route
        // position reads as null.
        data.engine = new com.didi.hawiinav.core.engine.car.CarEngine();
        data.innerRoutePos = new LatLng(0.0005, -0.0002);
        assertEquals(1500, route.getTime());
        assertNull(route.getInnerRoutePos());

        // A descriptor over null data falls back to time 0, route code "0" and distance -1.
        NavigationPlanDescriptor empty = new NavigationPlanDescriptor(null);
        assertEquals(0, empty.getTime());
        assertEquals("0", empty.getRouteCode());
        assertEquals(-1, empty.getDistanceOrDefault());
    }

    @Test
    public void wayPointsKeepTheValidPassPointsWithTheirPassedFlag() {
        RouteData data = routeData();
        // Pass points with rank 9, past the route's points, or a negative weight are left out;
        // rank 2 maps to the point (2, 2).
        data.passPoints.add(passPoint(2, 1, "a"));
        data.passPoints.add(passPoint(9, 1, "out of range"));
        data.passPoints.add(passPoint(3, -1, "negative weight"));
        data.passPoints.add(passPoint(3, 0, "b"));
        data.passedWayPointIndex = 0;
        List<NavigationNodeDescriptor> wayPoints = new NavigationPlanDescriptor(data).getWayPoints();
        assertEquals(2, wayPoints.size());
        assertEquals("a", wayPoints.get(0).g);
        assertEquals(new LatLng(2, 2), wayPoints.get(0).a);
        assertTrue(wayPoints.get(0).d);
        assertEquals(3, wayPoints.get(1).c);
        assertFalse(wayPoints.get(1).d);
    }

    @Test
    public void aRouteProxyAnswersUnlessTheConfigRulesItOut() {
        Route route = new NavigationPlanDescriptor(routeData());
        List<LatLng> proxyPoints = Collections.singletonList(new LatLng(7, 7));
        // Lane info with its own points makes the route a proxy, and getRoutePoints returns that
        // exact list.
        route.setLaneInfo(new LaneInfo(proxyPoints, null));
        assertTrue(route.isProxy());
        assertSame(proxyPoints, route.getRoutePoints());
        // With NavConfig.routeProxyConfig true the route's own three points come back instead of
        // the proxy's.
        NavConfig.routeProxyConfig = true;
        try {
            assertEquals(3, route.getRoutePoints().size());
        } finally {
            // The static flag is reset so other tests see the default.
            NavConfig.routeProxyConfig = false;
        }
    }

    @Test
    public void futureTrafficFillsTheExpectedTimeForTagsZeroAndOne() {
        RouteData data = routeData();
        // For tag 0 or 1 the placeholder is replaced by the clock time 900 seconds from now,
        // formatted HH:mm.
        data.futureTrafficToast = "clear at <future_traffic_tag_expect_time>";
        data.futureTrafficTag = "1";
        data.futureTrafficExpectTime = "900";
        data.futureTrafficTagPosition = new LatLng(2, 2);
        Route route = new NavigationPlanDescriptor(data);
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.SECOND, 900);
        FutureTrafficDescriptor traffic = route.getFutureTraffic();
        assertEquals("clear at " + new SimpleDateFormat("HH:mm").format(expected.getTime()), traffic.toastInfo);
        assertEquals("1", traffic.tagValue);

        // Tag 2 leaves the placeholder in place, and without a tag position there is no future
        // traffic at all.
        data.futureTrafficTag = "2";
        assertEquals("clear at <future_traffic_tag_expect_time>", route.getFutureTraffic().toastInfo);
        data.futureTrafficTagPosition = null;
        assertNull(route.getFutureTraffic());
    }

    @Test
    public void stepInfoFollowsTheTrackerSlots() {
        RouteData data = routeData();
        data.ttlSeconds = 120;
        data.route = 7;
        Route route = new NavigationPlanDescriptor(data);
        // The tracker behind RouteData gets progress 10 and total 20. The step reports them with
        // index -1, and getStatusAt(5) gives a start of -1.
        data.getRouteTracker().updateSlot(10, 20);
        NavigationController.StepInfo step = route.getCurrentStep();
        assertEquals(-1, step.getStepIndex());
        assertEquals(10, step.getStepProgress());
        assertEquals(20, step.getStepTotal());
        assertEquals(-1, route.getStatusAt(5).getStart());
    }
}
