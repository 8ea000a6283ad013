package app.navigation;

import com.didi.hawiinav.swig.SWIGTYPE_p_void;
import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;
import com.didi.navi.outer.navigation.RouteIntersectionInfo;

import java.util.ArrayList;
import java.util.List;

import routeinfo.RouteEvent;
import routeinfo.RouteItem;
import traffic.TrafficStatus;

/**
 * One route as the navigation engine plans it: its shape, way points, time and distance, labels,
 * traffic and the engine that made it.
 */
public class RouteData {
    /** Time to live of the route's slots, in seconds (used when positive) or minutes. */
    public int ttlSeconds;
    public int ttlMinutes;
    public int route;

    public String routeId;
    public String routeName;
    public String keyRoadName;
    public String routeLabel;
    public String routeTag;
    public String routeHint;
    public String routeCode;
    public String avoidEventId;
    public String futureTrafficToast;
    public String futureTrafficTag;
    /** Seconds from now at which the future traffic is expected, as text. */
    public String futureTrafficExpectTime;
    public LatLng futureTrafficTagPosition;
    public RouteEvent routeEvent;
    public ArrayList<Integer> segmentIndexes;
    /** Minutes for the car engine, seconds for the others. */
    public int time;
    public long distance;
    public byte[] trafficEvent;
    public byte[] extendData;
    public List<TrafficStatus> trafficStatus;
    public LineStatus lineStatus;
    public ArrayList<LatLng> routePoints;
    public List<RouteSectionWithName> sectionsWithName;
    public ArrayList<RouteItem> extraItems;
    public ArrayList<RouteItem> routeItems;
    public LatLng markerPoint;
    public LatLng innerRoutePos;
    public int routeScore;
    public int routeType;
    public int routeLevel;
    public int routeMode;
    public int routeIndex;
    public List<ClickBlockBubbleParam> clickBlockBubbleParams;
    public long timestamp;
    public List<RouteIntersectionInfo> intersectionInfos;
    public boolean highlighted;
    public RouteMarker startNode;
    public RouteMarker endNode;
    public final List<PassPoint> passPoints = new ArrayList<>();
    /** Index of the last way point passed, -1 before the first. */
    public int passedWayPointIndex = -1;
    /** The engine that planned this route. */
    public Object engine;
    public NativeRoute nativeRoute;

    private RouteTracker routeTracker;

    public String getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getKeyRoadName() {
        return keyRoadName;
    }

    public String getAvoidEventId() {
        return avoidEventId;
    }

    public LineStatus getLineStatus() {
        return lineStatus;
    }

    public Object getEngine() {
        return engine;
    }

    public ArrayList<LatLng> getPoints() {
        return routePoints;
    }

    public synchronized RouteTracker getRouteTracker() {
        if (routeTracker == null) {
            routeTracker = new RouteTracker(this);
        }
        return routeTracker;
    }

    public NativeRoute getNativeRoute() {
        return nativeRoute;
    }

    public int getPassedWayPointIndex() {
        return passedWayPointIndex;
    }

    public int getRouteIndex() {
        return routeIndex;
    }

    public int getRouteMode() {
        return routeMode;
    }

    public RouteMarker getStartNode() {
        return startNode;
    }

    public RouteMarker getEndNode() {
        return endNode;
    }

    public int getPassPointCount() {
        return passPoints.size();
    }

    public PassPoint getPassPoint(int index) {
        return passPoints.get(index);
    }

    /** The engine's own copy of the route, known by its handle. */
    public static class NativeRoute {
        private final SWIGTYPE_p_void handle;

        public NativeRoute(SWIGTYPE_p_void handle) {
            this.handle = handle;
        }

        public SWIGTYPE_p_void getHandle() {
            return handle;
        }
    }
}
