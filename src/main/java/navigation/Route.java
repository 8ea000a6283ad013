package navigation;

import androidx.annotation.Nullable;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;
import com.didi.navi.outer.navigation.FutureTrafficDescriptor;
import com.didi.navi.outer.navigation.NavigationNodeDescriptor;
import com.didi.navi.outer.navigation.RouteIntersectionInfo;

import java.util.ArrayList;
import java.util.List;

import x9.TrafficStatus;
import z9.RouteEvent;
import z9.RouteEventData;

/**
 * Describes one computed route. Every member is a getter except setLaneInfo, so lane data is the
 * only state a caller can push into a route through this interface.
 */
public interface Route {
    List<LatLng> getRoutePoints();

    String getRouteLabel();

    List<String> getRoadNames();

    String getTrafficDescription();

    LineStatus getLineStatus();

    List<TrafficStatus> getTrafficStatus();

    /**
     * The index is passed straight to the implementation, and the interface sets no range. The
     * same holds for getRemainingDistanceAt.
     */
    NavigationController.StepInfo getStatusAt(int index);

    ArrayList<Integer> getIndexList();

    long getDistance();

    int getTime();

    String getRouteTag();

    String getDirection();

    String getStreetName();

    String getRouteName();

    boolean isNavigable();

    List<NavigationNodeDescriptor> getWayPoints();

    String getSummary();

    int getCongestionLength();

    int getTrafficLightCount();

    ArrayList<RouteEventData> getRouteEvents();

    ArrayList<RouteEventData> getCameras();

    List<RouteIntersectionInfo> getIntersections();

    int getRemainingDistanceAt(int index);

    int getTurnCount();

    byte[] getTrafficEvent();

    byte[] getExtendData();

    String getAvoidEventId();

    long getTimestamp();

    long getDuration();

    String getRouteId();

    boolean isRestricted();

    boolean hasTolls();

    ArrayList<LatLng> getPathPoints();

    LatLng getStartPoint();

    LatLng getMidPoint();

    LatLng getEndPoint();

    /**
     * This is the only mutator on the interface. A route's lane count may therefore depend on
     * whether this has been called.
     */
    void setLaneInfo(LaneInfo laneInfo);

    int getLaneCount();

    /**
     * May return null, so callers must check before use. getFutureTraffic and getBubbleParams
     * carry the same contract.
     */
    @Nullable
    RouteEvent getRouteEvent();

    boolean isRecommended();

    int getDetailDistance();

    @Nullable
    FutureTrafficDescriptor getFutureTraffic();

    LatLng getViaPoint();

    int getRouteIndex();

    List<RouteSectionWithName> getRouteSections();

    @Nullable
    List<ClickBlockBubbleParam> getBubbleParams();

    int getRouteRank();

    NavigationController.StepInfo getCurrentStep();

    String getRoadSign();

}
