/*
 * Declares a computed route as a large interface of getters. Its default methods either forward to
 * the planner-style members at the end or throw UnsupportedOperationException. Forwarding defaults
 * such as getStartPoint, getEndPoint, getPathPoints and getCurrentStep just return
 * getStartPosition, getEndPosition, getPointList and getDefaultStepInfo. An implementation of the
 * planner members therefore inherits them, while a throwing default that was not overridden fails
 * only when called, never at compile time.
 */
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

import routeinfo.RouteEvent;
import routeinfo.RouteItem;
import traffic.TrafficStatus;
import z9.RouteEventData;

/**
 * Describes one computed route. Every member is a getter except setLaneInfo and setRouteProxy
 * (the planner's name for it), so lane data is the only state a caller can push into a route
 * through this interface.
 */
public interface Route {
    List<LatLng> getRoutePoints();

    String getRouteLabel();

    /**
     * Like every default here whose body throws, this compiles for any implementation but raises
     * UnsupportedOperationException at the call unless overridden. Callers must know the concrete
     * route supports it.
     */
    default List<String> getRoadNames() {
        throw new UnsupportedOperationException();
    }

    default String getTrafficDescription() {
        throw new UnsupportedOperationException();
    }

    LineStatus getLineStatus();

    List<TrafficStatus> getTrafficStatus();

    /**
     * The index is passed straight to the implementation, and the interface sets no range.
     */
    default NavigationController.StepInfo getStatusAt(int index) {
        return getStepInfo(index);
    }

    /**
     * Returns whatever list getSegmentIndexes returns, without copying it here, so changes to the
     * result reach that list.
     */
    default ArrayList<Integer> getIndexList() {
        return getSegmentIndexes();
    }

    long getDistance();

    int getTime();

    String getRouteTag();

    default String getDirection() {
        throw new UnsupportedOperationException();
    }

    default String getStreetName() {
        throw new UnsupportedOperationException();
    }

    String getRouteName();

    default boolean isNavigable() {
        throw new UnsupportedOperationException();
    }

    List<NavigationNodeDescriptor> getWayPoints();

    default String getSummary() {
        throw new UnsupportedOperationException();
    }

    default int getCongestionLength() {
        throw new UnsupportedOperationException();
    }

    default int getTrafficLightCount() {
        throw new UnsupportedOperationException();
    }

    default ArrayList<RouteEventData> getRouteEvents() {
        throw new UnsupportedOperationException();
    }

    default ArrayList<RouteEventData> getCameras() {
        throw new UnsupportedOperationException();
    }

    /**
     * Forwards to getIntersectionInfos without adding a null check.
     */
    default List<RouteIntersectionInfo> getIntersections() {
        return getIntersectionInfos();
    }

    default int getRemainingDistanceAt(int index) {
        throw new UnsupportedOperationException();
    }

    default int getTurnCount() {
        throw new UnsupportedOperationException();
    }

    byte[] getTrafficEvent();

    byte[] getExtendData();

    String getAvoidEventId();

    long getTimestamp();

    /**
     * Widens the int from getTime to long: a time of 1800 comes back as 1800L, so it never differs
     * from getTime.
     */
    default long getDuration() {
        return getTime();
    }

    String getRouteId();

    default boolean isRestricted() {
        throw new UnsupportedOperationException();
    }

    default boolean hasTolls() {
        throw new UnsupportedOperationException();
    }

    /**
     * Forwards to getPointList. getRoutePoints is a separate abstract member, and this interface
     * does not tie the two together.
     */
    default ArrayList<LatLng> getPathPoints() {
        return getPointList();
    }

    default LatLng getStartPoint() {
        return getStartPosition();
    }

    default LatLng getMidPoint() {
        throw new UnsupportedOperationException();
    }

    default LatLng getEndPoint() {
        return getEndPosition();
    }

    /**
     * Hands the lane data to setRouteProxy, the interface's other mutator. A route's lane count may
     * therefore depend on whether this has been called.
     */
    default void setLaneInfo(LaneInfo laneInfo) {
        setRouteProxy(laneInfo);
    }

    /**
     * Unlike setLaneInfo, which forwards, this default throws, so only an override can return a
     * lane count.
     */
    default int getLaneCount() {
        throw new UnsupportedOperationException();
    }

    @Nullable
    RouteEvent getRouteEvent();

    boolean isRecommended();

    default int getDetailDistance() {
        throw new UnsupportedOperationException();
    }

    @Nullable
    default FutureTrafficDescriptor getFutureTraffic() {
        return getFutureTrafficDescriptor();
    }

    default LatLng getViaPoint() {
        throw new UnsupportedOperationException();
    }

    int getRouteIndex();

    default List<RouteSectionWithName> getRouteSections() {
        return getRouteSectionsWithName();
    }

    @Nullable
    default List<ClickBlockBubbleParam> getBubbleParams() {
        return getClickBlockBubbleParams();
    }

    default int getRouteRank() {
        throw new UnsupportedOperationException();
    }

    /**
     * Forwards to getDefaultStepInfo, while getStatusAt(index) goes to getStepInfo. The current
     * step is not looked up by index.
     */
    default NavigationController.StepInfo getCurrentStep() {
        return getDefaultStepInfo();
    }

    default String getRoadSign() {
        throw new UnsupportedOperationException();
    }

    // The route model of the planner (NavigationPlanDescriptor): the members above that it names
    // otherwise answer through these; those it has no data for are unsupported.

    String getRouteHint();

    String getDisplayText();

    /**
     * Reached through setLaneInfo, which passes its LaneInfo on unchanged.
     */
    void setRouteProxy(LaneInfo proxy);

    List<String> getRouteLabels();

    int getSegmentCount();

    int getSegmentIndex(int index);

    ArrayList<Integer> getSegmentIndexes();

    ArrayList<LatLng> getPointList();

    NavigationController.StepInfo getDefaultStepInfo();

    NavigationController.StepInfo getStepInfo(int index);

    boolean isCached();

    boolean isProxy();

    List<RouteSectionWithName> getRouteSectionsWithName();

    String getRouteCode();

    String getRouteExtraInfo();

    int getRouteState();

    @Nullable
    FutureTrafficDescriptor getFutureTrafficDescriptor();

    ArrayList<RouteItem> getExtraItems();

    ArrayList<RouteItem> getRouteItems();

    long getNativeRoutePointer();

    int getPassedWayPointIndex();

    LatLng getMarkerPoint();

    LatLng getEndPosition();

    LatLng getInnerRoutePos();

    LatLng getStartPosition();

    int getRouteScore();

    int getRouteType();

    int getRouteLevel();

    @Nullable
    List<ClickBlockBubbleParam> getClickBlockBubbleParams();

    @Nullable
    List<RouteIntersectionInfo> getIntersectionInfos();

    String getRouteSource();

    boolean isHighlighted();

    int getRouteMode();
}
