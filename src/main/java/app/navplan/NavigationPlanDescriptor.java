/*
 * Wraps a RouteData record behind the Route interface. Most getters read one field or method of
 * routeData and return null, 0, -1 or false when routeData is null, and positions are handed out
 * as fresh LatLng copies. After setRouteProxy installs a LaneInfo, and while
 * NavConfig.routeProxyConfig is not disabled, route points and way points come from that proxy
 * instead of routeData. Step queries wrap RouteTracker slots in SlotStepInfo, and the
 * future-traffic descriptor fills its expected-time placeholder with a clock time. The extras map
 * and the route strategy are side state that the Route getters here never read.
 */
package app.navplan;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.swig.SWIGTYPE_p_void;
import com.didi.hawiinav.v2.request.params.RouteStrategy;
import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;
import com.didi.navi.outer.navigation.FutureTrafficDescriptor;
import com.didi.navi.outer.navigation.NavigationNodeDescriptor;
import com.didi.navi.outer.navigation.RouteIntersectionInfo;

import app.navigation.PassPoint;
import app.navigation.RouteData;
import app.navigation.RouteTracker;
import navconfig.NavConfig;
import navigation.LaneInfo;
import navigation.NavigationController;
import navigation.Route;
import routeinfo.RouteEvent;
import routeinfo.RouteItem;
import traffic.TrafficStatus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavigationPlanDescriptor implements Route {

    /**
     * Captures the native address of a SWIG void handle once, at construction, so
     * getNativeRoutePointer can read it as a plain long.
     */
    public static class NativeRouteHandle extends SWIGTYPE_p_void {
        public final long pointer;
        public NativeRouteHandle(SWIGTYPE_p_void w) {
            pointer = SWIGTYPE_p_void.getCPtr(w);
        }
        public static long getPointer(NativeRouteHandle handle) {
            return handle.pointer;
        }
    }
    /**
     * Adapts a RouteTracker slot to the controller's StepInfo. A null slot reports -1 for index,
     * start and end and counts as inactive, so callers can use it without a null check.
     */
    public static class SlotStepInfo implements NavigationController.StepInfo {
        public RouteTracker.Slot slot;

        public SlotStepInfo(RouteTracker.Slot slot) {
            this.slot = slot;
        }

        @Override
        public int getStepIndex() {
            if (slot != null) {
                return slot.getId();
            }
            return -1;
        }

        @Override
        public int getStart() {
            if (slot != null) {
                return slot.getStart();
            }
            return -1;
        }

        @Override
        public int getEnd() {
            if (slot != null) {
                return slot.getEnd();
            }
            return -1;
        }

        @Override
        public boolean isStepActive() {
            if (slot != null) {
                // A slot counts as active whenever it is not in its unset state.
                return !slot.isUnset();
            }
            return false;
        }
    }

    /**
     * Final but may be null, because the constructor accepts any value; every getter that guards
     * against null falls back to a default instead of throwing.
     */
    public final RouteData routeData;


    public String displayText;

    public RouteStrategy strategy;

    /**
     * Free-form per-route values. A second putExtra with the same key replaces the first value,
     * and getExtra returns null for a key that was never put.
     */
    public Map<String, Object> extras = new HashMap<>();


    /**
     * When this is non-null, isProxy reports true, and getRoutePoints and getWayPoints may answer
     * from it instead of routeData.
     */
    public LaneInfo routeProxy  = null;

    public NavigationPlanDescriptor(RouteData routeData) {
        this.routeData = routeData;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    @Override
    public String getRouteLabel() {
        if (routeData == null) {
            return null;
        }
        return routeData.routeLabel;
    }
    @Override
    public String getRouteTag() {
        if (routeData == null) {
            return null;
        }
        return routeData.routeTag;
    }

    @Override
    public String getRouteHint() {
        if (routeData == null) {
            return null;
        }
        String tag = routeData.routeHint;
        if (tag != null) {
            return tag;
        }
        return null;
    }

    @Override
    public String getDisplayText() {
        return displayText;
    }

    @Override
    public void setRouteProxy(LaneInfo proxy) {
        // Logs whether the proxy is null, not the proxy itself, so true here means the proxy was
        // cleared.
        HWLog.log("hw", "NavigationPlanDescriptor setRouteProxy proxy:" + (proxy == null));
        this.routeProxy = proxy;
    }

    @Override
    @Nullable
    public RouteEvent getRouteEvent() {
        return routeData != null ? routeData.routeEvent : null;

    }

    @Override
    public String getRouteId() {
        if (routeData == null) {
            return null;
        }
        return routeData.getRouteId();
    }

    public Object getExtra(@NonNull String key) {
        return extras.get(key);
    }

    public void putExtra(@NonNull String key, @NonNull Object value) {
        extras.put(key, value);
    }

    /**
     * Any exception from Integer.valueOf, including a null or non-numeric string, yields the
     * default. For example, "1800" gives 1800, while "abc" or null gives defaultValue.
     */
    public final int parseInt(String str, int defaultValue) {
        try {
            return Integer.valueOf(str);
        } catch (Exception e) {
            return defaultValue;
        }
    }
    /**
     * A point counts as invalid only when both latitude and longitude lie within 0.001 of zero.
     * For example, (0.0005, 0.0002) is rejected, but (0.0005, 116.3) passes. The argument must be
     * non-null.
     */
    public final boolean isValidLatLng(LatLng latLng) {
        return !(Math.abs(latLng.latitude - 0) < 0.001 && Math.abs(latLng.longitude - 0) < 0.001);
    }
    @Override
    public List<String> getRouteLabels() {
        throw  new RuntimeException();
    }


    @Override
    public int getSegmentCount() {
        throw  new RuntimeException();
    }

    @Override
    public int getSegmentIndex(int index) {
        throw  new RuntimeException();
    }

    @Override
    public LineStatus getLineStatus() {
        return routeData.getLineStatus();
    }

    @Override
    public ArrayList<Integer> getSegmentIndexes() {
        return routeData.segmentIndexes;
    }
    @Override
    public int getTime() {
        if (routeData == null) {
            HWLog.log("navsdk", "getTime route==null");
            return 0;
        }

        // The car engine reports minutes, so convert to seconds
        if (routeData.getEngine() != null && routeData.getEngine() instanceof com.didi.hawiinav.core.engine.car.CarEngine) {
            HWLog.log("navsdk", "getTime:" + routeData.time*60);
            // For example, a stored time of 12 from the car engine becomes 720; any other engine's
            // value is returned unchanged.
            return routeData.time * 60;
        }

        HWLog.log("navsdk", "getTime:" + routeData.time);
        return routeData.time;
    }

    @Override
    public long getDistance() {
        if (routeData == null) {
            HWLog.log("navsdk", "getDistance route==null");
            return 0;
        }
        HWLog.log("navsdk", "getDistance:" + routeData.distance);
        return routeData.distance;
    }

    public String getKeyRoadName() {
        if (routeData == null) {
            HWLog.log("navsdk", "keyRoadName route==null");
            return "";
        }
        return routeData.getKeyRoadName();
    }

    @Override
    public byte[] getTrafficEvent() {
        if (routeData == null) {
            return null;
        }
        return routeData.trafficEvent;
    }

    @Override
    public List<TrafficStatus> getTrafficStatus() {
        if (routeData == null) {
            return null;
        }
        return routeData.trafficStatus;
    }


    @Override
    public byte[] getExtendData() {
        if (routeData == null) {
            return null;
        }
        return routeData.extendData;
    }


    @Override
    public ArrayList<LatLng> getPointList() {

        if (routeData == null) {
            return null;
        }
        return routeData.getPoints();
    }

    @Override
    public NavigationController.StepInfo getDefaultStepInfo() {
        if (routeData == null) {
            return null;
        }
        // The slot lookup goes through the tracker on every call, so each call returns a new
        // SlotStepInfo wrapper.
        return new SlotStepInfo(routeData.getRouteTracker().getDefaultSlot());
    }
    @Override
    public NavigationController.StepInfo getStepInfo(int j) {
        if (routeData == null) {
            return null;
        }
        // The index j is passed straight to RouteTracker.getSlot; a null slot from there yields a
        // SlotStepInfo that reports -1 and inactive.
        return new SlotStepInfo(routeData.getRouteTracker().getSlot(j));
    }

    @Override
    public List<LatLng> getRoutePoints() {
        // Delegate to the route proxy unless the config check rules it out
        if (routeProxy != null && !com.didi.hawaii.utils.ConfigCheck.isDisabled(NavConfig.routeProxyConfig)) {
            HWLog.log("hw", "NavigationPlanDescriptor getRoutePoints proxy");
            return routeProxy.getRoutePoints();
        }
        // The fallback path runs only when there is no proxy or the proxy config is disabled.
        if (routeData == null) {
            return null;
        }

        ArrayList<LatLng> routePoints = routeData.routePoints;
        if (routePoints == null) {
            return null;
        }
        int routePointSize = routePoints.size();
        // An empty point list is reported as null, the same as a missing list, never as an empty
        // list.
        if (routePointSize == 0) {
            return null;
        }
        // Each point is copied into a new LatLng, so changes the caller makes cannot reach
        // routeData. Null entries are dropped, which can make the result shorter than routePoints.
        List<LatLng> out = new ArrayList<>(routePointSize);
        for (int j=0; j<routePointSize; j++) {
            LatLng latLng = routePoints.get(j);
            if (latLng != null) {
                out.add(new LatLng(latLng));
            }
        }
        return out;
    }


    @Override
    public boolean isCached() {
        return false;
    }

    @Override
    public boolean isProxy() {
        return routeProxy != null;
    }


    @Override
    public List<RouteSectionWithName> getRouteSectionsWithName() {
        if (routeData == null) {
            return null;
        }
        return routeData.sectionsWithName;
    }


    @Override
    public String getRouteCode() {
        if (routeData == null) {
            // Unlike most getters here, a missing routeData yields the string "0" rather than
            // null.
            return "0";
        }
        return routeData.routeCode;
    }

    @Override
    public String getRouteName() {
        if (routeData == null) {
            return null;
        }
        return routeData.getRouteName();
    }
    @Override
    public String getRouteExtraInfo() {
        return "";
    }

    @Override
    public int getRouteState() {
        return 0;
    }

    @Override
    @Nullable
    public FutureTrafficDescriptor getFutureTrafficDescriptor() {
        // A descriptor is built only when the toast and tag are both non-empty and a tag position
        // exists; every other case logs why and returns null.
        if (this.routeData == null || TextUtils.isEmpty(this.routeData.futureTrafficToast)
                || TextUtils.isEmpty(this.routeData.futureTrafficTag) || this.routeData.futureTrafficTagPosition == null) {
            if (this.routeData == null) {
                HWLog.log("hw", "NavigationPlanDescriptor trafficTag failed: route==null");
                return null;
            }
            HWLog.log("hw", "NavigationPlanDescriptor trafficTag failed:" + this.routeData.futureTrafficToast + " tag:" + this.routeData.futureTrafficTag
                    + " pos:" + ((this.routeData.futureTrafficTagPosition == null) ? true : false));
            return null;
        }
        FutureTrafficDescriptor futureTrafficDescriptor = new FutureTrafficDescriptor();
        futureTrafficDescriptor.toastInfo = this.routeData.futureTrafficToast;
        // The placeholder is filled only for tag "0" or "1". Any other tag keeps the toast text
        // unchanged, placeholder included.
        if (("0".equals(this.routeData.futureTrafficTag) || ("1".equals(this.routeData.futureTrafficTag)))
                && this.routeData.futureTrafficToast.contains("<future_traffic_tag_expect_time>")) {
            // The expected time is read as seconds from now, and an unparsable value counts as 0.
            // For example, at 14:20 with "1800" the toast shows 14:50, and with "abc" it shows
            // 14:20.
            int duration = parseInt(this.routeData.futureTrafficExpectTime,0);
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.SECOND, duration);
            // The pattern is applied in the device's default time zone through
            // Calendar.getInstance, using a 24-hour clock.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            String time = sdf.format(calendar.getTime());
            futureTrafficDescriptor.toastInfo = futureTrafficDescriptor.toastInfo.replace("<future_traffic_tag_expect_time>", time);
        }

        futureTrafficDescriptor.tagPosition = this.routeData.futureTrafficTagPosition;
        futureTrafficDescriptor.tagValue = this.routeData.futureTrafficTag;
        HWLog.log("hw", "trafficTag " + futureTrafficDescriptor.toString());
        return futureTrafficDescriptor;
    }

    @Override
    public ArrayList<RouteItem> getExtraItems() {
        if (routeData == null) {
            return null;
        }
        return routeData.extraItems;
    }

    @Override
    public ArrayList<RouteItem> getRouteItems() {
        if (routeData == null) {
            return null;
        }
        return routeData.routeItems;
    }

    @Override
    public long getNativeRoutePointer() {
        // The wrapper is built on each call only to pull out the native address of the route's
        // handle.
        return NativeRouteHandle.getPointer(new NativeRouteHandle(routeData.getNativeRoute().getHandle()));
    }

    @Override
    public int getPassedWayPointIndex() {
        if (routeData == null) {
            return -1;
        }
        return routeData.getPassedWayPointIndex();
    }

    public int getRouteIndex() {
        if (routeData == null) {
            return -1;
        }
        return routeData.getRouteIndex();
    }

    @Override
    public LatLng getMarkerPoint() {
        if (routeData == null) {
            return null;
        }
        if (routeData.markerPoint != null) {
            // A copy is returned, so changes the caller makes do not touch the stored marker
            // point.
            return new LatLng(routeData.markerPoint);
        }
        return null;
    }

    @Override
    public LatLng getEndPosition() {
        if (routeData == null) {
            return null;
        }
        if (routeData.getEndNode() != null) {
            // A copy of the end node's position is returned; a missing end node gives null.
            return new LatLng(routeData.getEndNode().position);
        }
        return null;
    }

    @Override
    public LatLng getInnerRoutePos() {
        if (routeData == null) {
            return null;
        }

        LatLng latLng = routeData.innerRoutePos;
        if (latLng == null) {
            return null;
        }
        // A stored point at or near (0,0) is treated as no inner position and reported as null
        // after a log line.
        if (isValidLatLng(latLng)) {
            return new LatLng(routeData.innerRoutePos);
        }
        HWLog.log("getInnerRoutePos", "innerRoutePos latlng is (0,0)");
        return null;
    }

    @Override
    public LatLng getStartPosition() {
        if (routeData == null || routeData.getStartNode() == null) {
            return null;
        }
        // A copy of the start node's position is returned, and a missing start node is handled
        // together with a missing routeData.
        return new LatLng(routeData.getStartNode().position);
    }

    @Override
    public List<NavigationNodeDescriptor> getWayPoints() {
        // Delegate to the route proxy unless the config check rules it out
        if (routeProxy != null && !com.didi.hawaii.utils.ConfigCheck.isDisabled(NavConfig.routeProxyConfig)) {
            HWLog.log("hw", "NavigationPlanDescriptor getWayPoints proxy");
            return routeProxy.getWayPoints();
        }
        if (routeData == null) {
            return null;
        }

        // Null is returned when there are no pass points or no route points. Once both exist, the
        // result is a list, though it can be empty if every pass point is rejected.
        int passWaysSize = routeData.getPassPointCount();
        if (passWaysSize <= 0) {
            return null;
        }

        List<LatLng> coorPoints = routeData.routePoints;
        if (coorPoints == null) {
            return null;
        }

        int coorSize = coorPoints.size();
        if (coorSize == 0) {
            return null;
        }

        List<NavigationNodeDescriptor> navigationNodeDescriptors= new ArrayList<>();

        for (int i=0; i < passWaysSize; i++) {
            PassPoint p = routeData.getPassPoint(i);
            // A pass point is kept only when it is non-null, its weight is non-negative and its
            // rank is a valid index into routePoints. That keeps the coorPoints.get(p.rank) below
            // in bounds.
            if (p != null && p.weight >= 0 && p.rank < coorSize && p.rank >= 0) {
                NavigationNodeDescriptor pl = new NavigationNodeDescriptor();
                pl.b = p.rank;
                pl.a = new LatLng(coorPoints.get(p.rank));
                // The position in the pass-point sequence is stored, not the position in the
                // output list, so rejected points leave gaps in these numbers.
                pl.c = i;
                // With a passed index of 1 and three accepted points, the first two get the flag
                // and the third does not. A passed index of -1 flags none.
                if (i <= routeData.getPassedWayPointIndex()) {
                    pl.d = true;
                }
                pl.e = p.nodeType;
                pl.g = p.nodeName;
                pl.f = p.nodeAddress;
                pl.h = p.nodeExtra;
                navigationNodeDescriptors.add(pl);
            } else {
                if (p == null) {
                    HWLog.log("navpass", "navpass null");
                } else {
                    // Logs the weight and rank that failed the check, to show which bound rejected
                    // the point.
                    HWLog.log("navpass", "passplace in=" + p.weight + ",coor=" + p.rank);
                }

            }
        }
        return navigationNodeDescriptors;
    }

    @Override
    public int getRouteScore() {
        if (routeData == null) {
            return 0;
        }
        return routeData.routeScore;
    }

    @Override
    public int getRouteType() {
        if (routeData == null) {
            return 0;
        }
        return routeData.routeType;
    }

    @Override
    public int getRouteLevel() {
        if (routeData == null) {
            return 0;
        }
        return routeData.routeLevel;
    }

    @Override
    @Nullable
    public List<ClickBlockBubbleParam> getClickBlockBubbleParams() {
        return this.routeData.clickBlockBubbleParams;
    }

    @Override
    public boolean isRecommended() {
        return false;
    }

    @Override
    public long getTimestamp() {
        if (routeData != null) {
            return routeData.timestamp;
        }
        return 0;
    }

    @Override
    @Nullable
    public List<RouteIntersectionInfo> getIntersectionInfos() {
        return this.routeData.intersectionInfos;
    }

    @Override
    public String getRouteSource() {
        return null;
    }

    @Override
    public boolean isHighlighted() {
        if (routeData == null) {
            return false;
        }
        return routeData.highlighted;
    }

    @Override
    public String getAvoidEventId() {
        if (routeData == null) {
            return null;
        }
        return routeData.getAvoidEventId();

    }

    @Override
    public int getRouteMode() {
        if (routeData == null) {
            return 0;
        }
        return routeData.getRouteMode();
    }

    public RouteStrategy getRouteStrategy() {

        return strategy;
    }

    public void setRouteStrategy(RouteStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * Returns -1 when there is no routeData, so callers can tell a missing route apart from the 0
     * that getDistance returns in that case.
     */
    public long getDistanceOrDefault() {
        return routeData == null ? -1 : getDistance();
    }


}
