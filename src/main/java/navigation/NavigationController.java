/*
 * Declares the contract of a navigation controller. A caller configures it through setters (map
 * view, listeners, route downloaders, waypoints, avoidance flags, view margins), then starts a
 * route search or navigation, and gets results back through the nested callback interfaces it
 * registered. SearchListener and RouteCallback carry route-search outcomes.
 * NavigationRequestStateCallback reports request progress. NavigationEventListener receives
 * guidance events, and routes travel between them as Route objects. Apart from its constants and
 * the field defaults of RouteSearchConfig, the interface holds no state, so any required order of
 * setter and start calls is left to implementations.
 */
package navigation;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.core.element.StreetViewOfDest;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.CarMarkerBitmap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;
import com.didi.map.outer.model.MapElement;
import com.didi.navi.core.model.DriverYawReason;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavLostVoicesInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.navi.outer.navigation.NavigationStateWrapper;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.didi.navi.outer.navigation.TrafficCauseInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import navi.route.RouteMeta;
import navi.route.RouteProvider;
import route.RouteGuide;
import w9.MatchedRouteInfo;
import y9.NaviListener;
import z9.CameraAlert;

public interface NavigationController extends NaviListener {
    /**
     * Interface fields are implicitly public, static and final. Each constant below is therefore
     * inlined at compile time into the classes that read it, so changing a value means recompiling
     * those callers, not only this file.
     */
    int maxRerouteCount = 3;
    int maxIdleSeconds = 60;
    /**
     * Several names share a value: modeNone, stateInit, routeTypeNormal and flagOff are all 0,
     * while levelLow, priorityLow, typeFirst, flagOn, modeDefault and modeSimple are all 1. An int
     * read back later cannot tell which name produced it.
     */
    int modeNone = 0;
    int levelMedium = 2;
    int levelLow = 1;
    int speedThreshold = 50;
    int maxResults = 7;
    int typeSecond = 2;
    /**
     * The four icon constants are bare file names with no directory part. They differ only by the
     * _night and _v2 parts, for example red_green_light.png against red_green_light_night_v2.png.
     */
    String redGreenLightIconPath = "red_green_light.png";
    int styleDefault = 6;
    int styleSecond = 2;
    String redGreenLightNightIconV2Path = "red_green_light_night_v2.png";
    int stateInit = 0;
    int routeTypeNormal = 0;
    int priorityHigh = 5;
    int priorityLow = 1;
    int typeFirst = 1;
    int flagOn = 1;
    int maxSections = 6;
    int invalidIndex = -1;
    int modeDefault = 1;
    int flagOff = 0;
    int styleThird = 5;
    int maxLaneCount = 7;
    int modeSimple = 1;
    String redGreenLightV2IconPath = "red_green_light_v2.png";
    int typeThird = 3;
    int routeLimit = 4;
    int maxTurnCount = 4;
    int marginDp = 4;
    int trackInterval = 3;
    String redGreenLightNightIconPath = "red_green_light_night.png";

    /**
     * Mutable holder of route-search settings, handed over through setConfig. A new instance
     * starts with 5000 for both timeouts and 10 retries. Its fields are public, so a caller can
     * change one value and leave the others at these defaults.
     */
    class RouteSearchConfig {
        public int connectTimeout = 5000;
        public int readTimeout = 5000;
        public int retryCount = 10;
    }

    interface TrafficPushListener {
        /**
         * Receives raw pushed traffic bytes together with the id of the route they belong to. It
         * is registered with setTrafficForPushListener, and the interface does not say what its
         * boolean result means.
         */
        boolean onTrafficPush(long routeId, byte[] trafficData);
    }

    /**
     * Describes one step by an index, an active flag and a start/end pair. Total and progress are
     * derived from that pair unless an implementation overrides them.
     */
    interface StepInfo {
        int getStepIndex();

        /**
         * Returns getEnd by default, and getStepProgress below returns getStart. A step with start
         * 120 and end 400 therefore reports progress 120 and total 400. An implementation whose
         * total is not its end value must override both.
         */
        default int getStepTotal() {
            return getEnd();
        }

        default int getStepProgress() {
            return getStart();
        }

        boolean isStepActive();

        int getStart();

        int getEnd();
    }

    /**
     * Route calculation lifecycle: start, int percent progress, finish, stop and cancel. Three
     * further events deliver a new route list with a reason string, and onRouteReplaced adds a
     * flag for whether the whole set was replaced. setLostListener is the only method here that
     * accepts a RouteCallback.
     */
    interface RouteCallback {
        void onRouteProgress(int percent);

        void onRouteStart();

        void onRouteCancel();

        void onRouteFinish();

        void onRouteReplaced(ArrayList<Route> routes, String reason, boolean fullReplace);

        void onRouteUpdated(ArrayList<Route> routes, String reason);

        void onRouteStop();

        void onRouteRetry(ArrayList<Route> routes, String reason);
    }

    /**
     * Single-method callback that hands back the chosen Route; no method in this interface takes a
     * RouteListener.
     */
    interface RouteListener {
        void onRouteChoose(Route route);
    }

    interface NavigationEventListener {
        void onNaviStart();

        void onRouteChanged(String reason, List<Route> alts, int currentIdx);

        void onLocationUpdate(int status, double latitude, float speed);

        void onRouteSelected(Route route);

        /**
         * The only method here with a body, and it is empty. Implementations may skip it, and lane
         * event data sent through it is then ignored.
         */
        default void onEventData(int eventType, NavigationLaneDescriptor laneInfo) {
        }

        void onSearchResult(String startName, String endName);

        void onRouteIndexChanged(int index);

        void onSpeakText(String text);

        void onTrafficUpdate(long routeId, String trafficText);

        void onTurnAlert(int turnType);

        void onParallelRoadInfo(ParallelRoadInfo parallelRoadInfo);

        void onCameraAlert(CameraAlert cameraName);

        void onCongestionUpdate(long routeId, int congestionLevel, int timeLeft);

        void onGuideInfo(RouteGuide routeGuide);

        void onLaneChanged(int laneIndex);

        void onHighwayInfo(List<RouteGuide> routeGuides);

        void onRemainTimeUpdate(long remainTime);

        void onVoiceChange(String voiceId, boolean enabled);

        void onDriverYaw(DriverYawReason reason);

        void onWaypointsUpdate(String tag, List<LatLng> waypoints);

        @Deprecated
        void onOldEvent();

        void onBubbleClick(@NonNull ClickBlockBubbleParam bubbleParam);

        void onSegmentPassed(int currentSegment, int totalSegments, long segmentId);

        void onArrived(NavArrivedEventBackInfo arrivalInfo);

        void onRerouteStart();

        void onRouteRequest(String requestId, NavigationAttachResult result, NavigationCameraConfig cameraConfig);

        @Deprecated
        void onOldStatus();

        void onTrafficIds(int status, long[] trafficIds);

        /**
         * One of the two members here that return a value, together with isPlaying. The listener
         * is therefore also queried for its state, not only notified.
         */
        int getNaviMode();

        void onPositionChanged(LatLng latLng);

        void onDataReceived(String dataType, NavigationLaneDescriptor serializable);

        void onStatusFlag(String status, boolean flag);

        void onTrafficResult(NavigationTrafficResult trafficResult);

        void onSpeedLimit(int speedLimit);

        void onExploreCameraEvent(ArrayList<CameraItem> cameras);

        void onSetDistanceToNextEvent(int distance);

        void onSetTrafficEvent(List<Long> eventIds);

        void onRouteNodes(ArrayList<Integer> nodeIds, ArrayList<LatLng> nodePoints);

        @Deprecated
        void onOrderChanged(OrderProgress orderProgress);

        void onNaviPause();

        void onMuteChanged(boolean mute);

        void onAutoChanged(boolean autoConfirm);

        void onFacilities(ArrayList<NavHighwayFacility> facilities);

        void onTollStation();

        void onLostVoices(NavLostVoicesInfo lostVoices);

        void onTrafficClear();

        void onBusModeChanged(boolean enabled);

        void onRerouteFinish();

        void onRouteReady(RouteGuide routeGuide, boolean isReady);

        void onRouteRefresh();

        void onToast(int level, String message);

        void onEtaUpdate(int etaSeconds);

        void onOverlayHide();

        void onNightChanged(boolean isNight);

        void onVersionInfo(String versionInfo);

        void onIconShow(String iconPath, Drawable icon, int size);

        void onIconHide();

        void onMissionStart();

        void onMarkerIcon(@Nullable String markerId, @Nullable Drawable marker);

        void onLaneCleared();

        void onRouteSwitch();

        void onBubbleClear();

        void onRoadName(String streetView);

        void onSectionChanged(int currentNodeIndex);

        void onSoundChanged(boolean enabled);

        void onLoadStart();

        void onArrivedInfo(String msg, NavArrivedEventBackInfo subInfo);

        void onAutoZoomChanged(boolean toolText);

        void onNaviSuspend();

        void onTrafficCause(TrafficCauseInfo trafficInfo);

        void onScaleChanged(boolean statusText);

        void onDetourStart();

        void onServiceAreas(ArrayList<NavHighwayFacility> hintText);

        void onCameraToggle(boolean formatted);

        void onCameraList(String title, ArrayList<CameraItem> array);

        void onRoadSignIcon(String tag, Drawable icon);

        void onTrafficToggle(boolean isVisible);

        void onRouteEnd();

        void onVoiceToggle(boolean isPlaying);

        void onSpeedInfo(NavSpeedInfo naviInfo);

        void onTipText(String espSurveyInfo);

        void onWarning(String naviInfo);

        void onRouteDone();

        void onPause();

        void onResume();

        void onNaviStop();

        void onStatusText(String text);

        void onNotice(String warningMessage);

        void onRouteLost();

        void onPlayEnd();

        void onStreetView(StreetViewOfDest streetViewOfDest);

        boolean isPlaying();

        void onNameChanged(String nameHint);

        void onCleared();

        void onTimeout();

        void onOverlayChanged(List<RouteGuide> routeGuides);
    }

    interface NavigationRequestStateCallback {
        void onRequestFailed(@NonNull NavigationStateWrapper wrapper);

        void onRequestStart(@NonNull NavigationStateWrapper wrapper);

        void onRequestSuccess(@NonNull NavigationStateWrapper wrapper);

        void onRequestCancel(@NonNull NavigationStateWrapper wrapper);
    }

    /**
     * Route-search result path. onSearchDone carries the route list together with an error code
     * and a message as strings, so one call can report both routes and failure details.
     */
    interface SearchListener {
        void onSearchStart();

        void onSearchCancel();

        void onSearchDone(ArrayList<Route> routes, String errorCode, String message);
    }

    void stopNavi();

    void onDestroy();

    void setTestData(byte[] testData);

    /**
     * Two overloads; the second adds an int routeFactor, the same extra parameter that separates
     * the two calculateRoute overloads. The SearchListener here is passed per call, unlike the one
     * registered through setSearchRouteCallbck.
     */
    boolean startExtraRoutesearch(SearchListener searchListener, LatLng startPoint, LatLng endPoint, float bearing, boolean avoidHighway, boolean avoidToll, boolean avoidJam, boolean multipleRoutes, List<LatLng> waypoints);

    boolean startExtraRoutesearch(SearchListener searchListener, LatLng startPoint, LatLng endPoint, float bearing, boolean avoidHighway, boolean avoidToll, boolean avoidJam, boolean multipleRoutes, List<LatLng> waypoints, int routeFactor);

    boolean startNavi();

    void setNavigationRequestStateCallback(NavigationRequestStateCallback navigationRequestStateCallback);

    void showNaviOverlay(boolean show);

    void setDynamicRouteState(boolean state);

    void setCarMarkerZIndex(float zIndex);

    void setCurRouteNameViewSpaceY(float spaceY);

    void setDestinationPosition(LatLng destination);

    void setMapView(MapView mapView);

    boolean IsMandatoryLocalNav();

    void chooseNewRoute();

    void setNavOverlayVisible(boolean visible);

    /**
     * The downloader type is written with its full package name because it is not imported.
     * setDefaultRouteDownloader takes the same type and getRouteDownloader returns it.
     */
    void setRouteDownloader(com.didi.navi.outer.json.RouteDownloader customDownloader);

    /**
     * Registers the NavigationEventListener that receives the guidance events declared above.
     */
    void setNaviCallback(NavigationEventListener naviCallback);

    void setSimTickCountCallBack(boolean enable);

    void simTickCountIncrease();


    LatLng getCarPosition();

    void setZoomToRouteAnimEnable(boolean zoomToRouteAnimEnable);

    void setTrafficData(com.didi.navi.outer.json.TrafficData trafficData);

    void sendActionToNG(int cmd);

    void setBusUserPoints(List<LatLng> points);

    void forcePassNext();

    void setOffRouteEnable(boolean enable);

    void setDefaultRouteDownloader(com.didi.navi.outer.json.RouteDownloader defaultDownloader);

    void setDidiOrder(NamedKey protoOrder);

    void setDidiDriverPhoneNumber(String phoneNumber);

    void setDayNight(boolean dayNight);

    void chooseOldRoute();

    void setAvoidHighway(boolean enable);

    void removeNavigationOverlay();

    /**
     * Paired with stopSimulateNavi, and it returns a boolean like startNavi.
     */
    boolean simulateNavi();

    void stopSimulateNavi();

    void setNavigationOverlayEnable(boolean enable);

    void setNaviRoute(Route route);

    void setGetLatestLocationListener(LatestLocationListener listener);

    void setLostListener(RouteCallback routeCallback);

    boolean setPassPointNavMode(int naviMode);

    void setWayPoints(List<LatLng> points);

    void setConfig(RouteSearchConfig config);

    boolean playMannalVoice();

    /**
     * Registers a long-lived SearchListener, whereas startExtraRoutesearch takes its listener as
     * an argument on each call.
     */
    void setSearchRouteCallbck(SearchListener searchRouteCallbck);

    int getRouteABTest();

    boolean calculateRoute();

    boolean calculateRoute(int routeFactor);

    void setMaxNaviLevel(int maxNaviLevel);

    void setKeDaXunFei(boolean enable);

    /**
     * The 2D variant takes the same two floats, so a fixing proportion and ratio can be given
     * separately for the 2D view.
     */
    void setNaviFixingProportion(float fixingProportion, float ratio);

    void setNaviFixingProportion2D(float fixingProportion, float ratio);

    LatLngBounds getRouteBounds(List<LatLng> usedStartPoints);

    void setGuidelineDest(LatLng latLng);

    void naviMissionDialogDisMiss();

    void setGuideInfo(NaviPoi destPoi, String destAddress);

    void setMarkerOvelayVisible(boolean visible);

    void setRoadNameMarkerVisible(boolean visible);

    MatchedRouteInfo getMatchedRouteInfo();

    void stopCalcuteRouteTask();

    void resumeCalcuteRouteTaskStatus();

    void setRealDayNight(boolean dayNight);

    void set3D(boolean inneed3d);

    String getNGVoiceContent(int tmId);

    boolean calculatePassengerRoute(com.didi.navi.outer.json.PassengerRouteParam param);

    String getVersion();

    com.didi.navi.outer.json.RouteDownloader getRouteDownloader();

    void zoomToLeftRoute2D();

    void animateToCarPositionAndLevel(int zoomLevel);

    void animateToCarPosition();

    /**
     * Margins are given in left, top, right, bottom order, the same order as
     * setNavigationLineMargin.
     */
    void setNavigationLineMargin3DOffset(int left, int top, int right, int bottom);

    void setCrossingEnlargePictureEnable(boolean enabled);

    void setUseDefaultRes(boolean useDefault);

    void setElectriEyesPictureEnable(boolean enabled);

    void setMinNaviLevel(int minNaviLevel);

    void setTraverId(boolean enable, RouteMeta meta, RouteProvider provider);

    @Deprecated
    void setTraverId(boolean enable, String traveId, String phoneNum, String dipscth, RouteProvider provider);

    void FullScreen2D(int padding);

    void setNavigationLineWidth(int lineWidth);

    void setNavigationLineMargin(int left, int top, int right, int bottom);

    void setmManualFullScreen(boolean manualFullScreen);

    void zoomToNaviRoute();

    void setShortestTimeOrShortestDist(boolean shortestTimeOrShortestdist);

    void setElementsInDestBestView(Map<MapElement, Integer> elementList, boolean totalView);

    void zoomToLeftRoute();

    void hideCarMarkerInfoWindow();

    void zoomtoLevel(int navLevel);

    void showCarMarkerInfoWindow(DidiMap.InfoWindow infoWindow);

    void setAutoChooseNaviRoute(boolean enablePredictRoute);

    void setDynamicRouteListener(DynamicRouteListener listener);

    void setAutoSetNaviMode(boolean autoSetNaviMode);

    void setVoiceAssistantState(int state);

    Route getCurrentRoute();

    /**
     * Takes raw pushed traffic bytes; their listener counterpart is the TrafficPushListener set by
     * setTrafficForPushListener.
     */
    void setTrafficDataForPush(byte[] trafficPushData);

    void setTrafficForPushListener(TrafficPushListener trafficListener);

    void setOverSpeedListener(OverSpeedListener overSpeedListener);

    long getNaviDestinationId();

    int getNaviBarHight();

    boolean isNight();

    void setAvoidToll(boolean enable);

    void setCarMarkerBitmap(CarMarkerBitmap bitmap);

    void setNaviBarHighAndBom(int top, int bottom);

    int getRecentlyPassedIndex();

    /**
     * getRemainingDistance and getRemainingTime take an index with no range set by the interface.
     * getRemainTime, without an argument, returns a single int.
     */
    int getRemainingDistance(int index);

    int getRemainingTime(int index);

    void setTrafficDialogState(long naviId, boolean hide);

    void naviMissionDialogShow(long routeId);

    void setAccidentDialogState(long naviId, boolean hide);

    void notifyBigShow(boolean showBlock, float bottomFixPer);

    void dynamicRouteChoose();

    float getTurnDistancePercent();

    int getNaviTime();

    int getRemainTime();

    void SwitchToRoadType(int roadType, int viewLevel);

    void setVehicle(String vehicleId);

    void setMultipleRoutes(boolean mMultipleRoutes);

    void setNaviMissionListener(NaviMissionListener naviMissionListener);

    /**
     * One of three zoomToLeftRoute overloads: no arguments, start points with map elements, and
     * this one, which adds an int startP.
     */
    void zoomToLeftRoute(List<LatLng> startPoints, List<MapElement> els, int startP);

    void zoomToLeftRoute(List<LatLng> startPoints, List<MapElement> els);

    void setStartPosition(NavPoint curPoint);

    void setDebug(boolean debug);

    /**
     * Takes the same NavPoint type as setStartPosition, but as a list.
     */
    void setUserAttachPoints(List<NavPoint> userPoints);

    void setTtsListener(NavigationListener listener);
}
