/*
 * Checks how the avoid-traffic controller chooses which traffic events to pass on for the current
 * route, and how the reroute tracker times a reply. setUp turns the static avoid-light switch on,
 * sets route 77 as current and stores each list given to the traffic event listener. tearDown
 * turns the switch off again because it is shared by all tests.
 */
package navi.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.didi.hawiinav.outer.navigation.NavigationWrapper_V2;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.common.ApolloHawaii;
import com.didi.map.outer.map.DidiMapExt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.navigation.RouteData;
import app.navplan.NavigationPlanDescriptor;
import route.RouteGuide;
import routing.RouteTrafficIndex;
import testutil.OmegaLog;

@RunWith(RobolectricTestRunner.class)
public class TrafficTrackingTest {

    private final DidiMapExt map = new DidiMapExt();
    private final NavigationWrapper_V2 navigation = new NavigationWrapper_V2(map);
    private final List<List<RouteGuide>> shown = new ArrayList<>();

    @Before
    public void setUp() {
        ApolloHawaii.isAvoidLightOpen = true;
        RouteData data = new RouteData();
        data.routeId = "77";
        navigation.setCurrentRoute(new NavigationPlanDescriptor(data));
        // Every list the listener receives, null included, is stored in order, so shown.get(n) is
        // the nth update.
        navigation.setTrafficEventListener(shown::add);
    }

    @After
    public void tearDown() {
        ApolloHawaii.isAvoidLightOpen = false;
    }

    @Test
    public void theNearestEventAheadIsPickedAndLeftOutWhenTheMapHintsIt() {
        // Position on route 77 that the controller compares the event points against.
        RouteTrafficIndex where = new RouteTrafficIndex();
        where.index = 1;
        where.shapeOffset = 2.0;
        navigation.getNaviManager().setRouteTrafficIndex(77, where);
        // Five event points, four on route 77 and one on route 88.
        map.setTrafficEventRoutePointInfo(Arrays.asList(
                new TrafficEventRoutePoint(77, 1, 3, 2, 5.0),
                new TrafficEventRoutePoint(77, 2, 3, 1, 9.0),
                new TrafficEventRoutePoint(77, 3, 3, 1, 3.0),
                new TrafficEventRoutePoint(77, 4, 3, 0, 1.0),
                new TrafficEventRoutePoint(88, 5, 3, 1, 2.5)));
        // With hint 3 shown, the first update lists only events 1 and 2.
        map.showHintIcon(3);
        AvoidTrafficController controller = new AvoidTrafficController(navigation);

        controller.updateTrafficIcons();
        assertEquals(Arrays.asList(1L, 2L), ids(shown.get(0)));

        map.showHintIcon(9);
        // After the hint changes to 9, a change notice for route 88 gives an update holding just
        // event 5, the only point on that route.
        controller.notifyTrafficEventChanged(88, 0, 0);
        assertEquals(Arrays.asList(5L), ids(shown.get(1)));

        // With a default traffic index for the route, the update passed on is null.
        navigation.getNaviManager().setRouteTrafficIndex(77, new RouteTrafficIndex());
        controller.updateTrafficIcons();
        assertNull(shown.get(2));

        // With the switch off, updateTrafficIcons sends nothing, so the list stays at three
        // updates.
        ApolloHawaii.isAvoidLightOpen = false;
        controller.updateTrafficIcons();
        assertEquals(3, shown.size());
    }

    @Test
    public void aRerouteReplyIsTimedAndReported() throws Exception {
        RouteYawTracker tracker = new RouteYawTracker();
        // The trigger stores index 4 and a trigger time. trackReceive then stores a receive time
        // and sends the event, with result 1 for the true outcome and diff_time as the gap between
        // the two times.
        tracker.recordTrigger(4);
        tracker.trackReceive("r1", true, "200");
        JSONObject attrs = OmegaLog.lastAttrs(RouteYawTracker.DRAW_ROUTE_EVENT);
        assertEquals(4, attrs.getInt("idx"));
        assertEquals(1, attrs.getInt("result"));
        assertEquals(tracker.receiveTime - tracker.triggerTime, attrs.getLong("diff_time"));
    }

    /**
     * Maps events to their ids so updates can be compared as lists of ids.
     */
    private static List<Long> ids(List<RouteGuide> events) {
        List<Long> ids = new ArrayList<>();
        for (RouteGuide e : events) {
            ids.add(e.getEventId());
        }
        return ids;
    }
}
