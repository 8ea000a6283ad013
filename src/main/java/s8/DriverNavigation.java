/*
 * Adapts an inherited navigation base class for driver use. Construction turns off two global
 * feature switches. Most methods forward to the inherited member p and return null, return 0, or
 * do nothing when p is null. The route-search methods share one pattern. Each passes start and end
 * points, waypoints and a search scene on to p, and adapts the search callback to the caller's
 * callback. The caller's callback hears when the search begins, then receives either the first
 * returned route with the recommend info, or an error message. Some searches first reset
 * NavRecordManager, call n0 when q() is true, or call J5.
 */
package s8;

import navigation.RoutePlan;
import navigation.TrafficPushListener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.SearchRouteResultWrapper;

import java.util.ArrayList;
import java.util.List;

import navrecord.NavRecordManager;
import navutil.NavigationCallback;
import switches.MapFeatureSwitch;
import switches.NavFeatureSwitch;

public class DriverNavigation extends com.didi.nav.sdk.common.navigation.sixtyninezczahfueh_2
        implements IDriverNavigation {

    @Override
    public matchinfo.MatchedRouteInfo getMatchedRouteInfo() {
        // Returns null when p is null; otherwise returns p's value unchanged.
        if (p != null) {
            return p.sixtynineqajhniqxv();
        }
        return null;
    }

    public DriverNavigation(@NonNull Context appContext, @NonNull DidiMap map, routing.OrderRouteHolder orderRouteHolder,
            @NonNull NavigationCallback callback) {
        // The two constructors differ only in whether a NavigationCallback is passed to the
        // superclass. Both apply the default toggles after super has run.
        super(appContext, map, orderRouteHolder, callback);
        applyDefaultToggles();
    }

    public DriverNavigation(@NonNull Context appContext, @NonNull DidiMap map, routing.OrderRouteHolder orderRouteHolder) {
        super(appContext, map, orderRouteHolder);
        applyDefaultToggles();
    }

    // 构造时关闭两项默认开关
    private void applyDefaultToggles() {
        // Both switches are fetched through getInstance. Creating any DriverNavigation therefore
        // turns them off everywhere those instances are read, not just for this object.
        NavFeatureSwitch.getInstance().setEnabled(false);
        MapFeatureSwitch.getInstance().setEnabled(false);
    }

    @Override
    public void X0() {
        // Only resets NavRecordManager; p is not touched.
        NavRecordManager.getInstance().reset();
    }

    @Override
    public void setTrafficDataForPush(byte[] buffer) {
        // Pushed traffic bytes and the listener below are dropped silently when p is null.
        if (p != null) {
            p.a0(buffer);
        }
    }

    @Override
    public void setTrafficForPushListener(TrafficPushListener listener) {
        if (p != null) {
            p.c0(listener);
        }
    }

    @Override
    public List<LatLng> getWayPoints() {
        // Returns null, not an empty list, when p is null.
        return p != null ? p.sixtynineyvcgspx() : null;
    }

    @Override
    public int getRemainingDistance(int gpsDiff) {
        // Returns 0 when p is null. Otherwise gpsDiff goes to p unchanged and p's result is
        // returned, as in getRemainingTime.
        return p != null ? p.sixtyninenqmgmzu(gpsDiff) : 0;
    }

    @Override
    public int getRemainingTime(int gpsDiff) {
        return p != null ? p.sixtynineeytrp(gpsDiff) : 0;
    }

    @Override
    public void sixtynineftsuw(long startTime, long endTime, String requestId,
            com.didi.nav.sdk.common.navigation.sixtynineqtufunzzl_2.sixtyninefkgqgot_2 callback) {
        if (p == null) {
            return;
        }
        // J5 runs before the time-bounded search. This search goes through p.l, with no points or
        // waypoints, only startTime, endTime and requestId in the sync-passenger scene.
        J5();
        p.l(null, null, null, startTime, endTime, requestId,
                NavigationAdapter.SearchNavigationRouteScene.CALC_TYPE_SYNC_PASSENGER,
                new navigation.RouteSearch.SearchRouteCallback() {
                    @Override
                    public void onBeginToSearch() {
                        // Every use of the caller's callback is guarded, so a null callback is
                        // allowed. The search still runs and its result is discarded.
                        if (null != callback) {
                            callback.sixtyninefkgqgot();
                        }
                    }

                    @Override
                    public void onFinishToSearch(SearchRouteResultWrapper wrapper) {
                        // A null wrapper counts as failure with an empty error message. A wrapper
                        // with no routes reports its own error message. For example, three routes
                        // forward only routes.get(0) with getRecommendInfo, while an empty list
                        // calls sixtyninephspm(errMsg). The wrapper is read again only in the
                        // non-empty branch, which can be reached only when the wrapper was
                        // non-null.
                        ArrayList<RoutePlan> routes = null;
                        String errMsg = "";
                        if (null != wrapper) {
                            routes = wrapper.getRoutes();
                            errMsg = wrapper.getErrMessage();
                        }
                        if (routes != null && routes.size() > 0) {
                            if (null != callback) {
                                callback.sixtyninevdwcou(routes.get(0),
                                        wrapper.getRecommendInfo());
                            }
                        } else {
                            if (null != callback) {
                                callback.sixtyninephspm(errMsg);
                            }
                        }
                    }

                    // Cancellation is not passed on, so the caller's callback receives neither a
                    // route nor an error.
                    @Override
                    public void onSearchCancel() {
                    }
                });
    }

    @Override
    public void sixtyninenfthxdbju(
            com.didi.nav.sdk.common.navigation.sixtynineqtufunzzl_2.sixtyninefkgqgot_2 callback) {
        if (p == null) {
            return;
        }
        // The same sync-passenger search as the time-bounded one, but through p.k with no points,
        // no time window and no J5 call first.
        p.k(null, null, null,
                NavigationAdapter.SearchNavigationRouteScene.CALC_TYPE_SYNC_PASSENGER,
                new navigation.RouteSearch.SearchRouteCallback() {
                    @Override
                    public void onBeginToSearch() {
                        if (null != callback) {
                            callback.sixtyninefkgqgot();
                        }
                    }

                    @Override
                    public void onFinishToSearch(SearchRouteResultWrapper wrapper) {
                        ArrayList<RoutePlan> routes = null;
                        String errMsg = "";
                        if (null != wrapper) {
                            routes = wrapper.getRoutes();
                            errMsg = wrapper.getErrMessage();
                        }
                        if (routes != null && routes.size() > 0) {
                            if (null != callback) {
                                callback.sixtyninevdwcou(routes.get(0),
                                        wrapper.getRecommendInfo());
                            }
                        } else {
                            if (null != callback) {
                                callback.sixtyninephspm(errMsg);
                            }
                        }
                    }

                    @Override
                    public void onSearchCancel() {
                    }
                });
    }

    @Override
    public void sixtynineowznx(@NonNull final NaviPoi startPoi,
            @NonNull final NaviPoi endPoi, final com.didi.nav.sdk.common.navigation.sixtynineqtufunzzl_2.sixtyninefkgqgot_2 callback) {
        if (p == null) {
            return;
        }
        // Searches between the caller's start and end points with no waypoints, in the
        // sync-passenger scene.
        p.k(startPoi, endPoi, null, NavigationAdapter.SearchNavigationRouteScene.CALC_TYPE_SYNC_PASSENGER,
                new navigation.RouteSearch.SearchRouteCallback() {
                    @Override
                    public void onBeginToSearch() {
                        if (null != callback) {
                            callback.sixtyninefkgqgot();
                        }
                    }

                    @Override
                    public void onFinishToSearch(SearchRouteResultWrapper wrapper) {
                        ArrayList<RoutePlan> routes = null;
                        String errMsg = "";
                        if (null != wrapper) {
                            routes = wrapper.getRoutes();
                            errMsg = wrapper.getErrMessage();
                        }
                        if (routes != null && routes.size() > 0) {
                            if (null != callback) {
                                callback.sixtyninevdwcou(routes.get(0),
                                        wrapper.getRecommendInfo());
                            }
                        } else {
                            if (null != callback) {
                                callback.sixtyninephspm(errMsg);
                            }
                        }
                    }

                    @Override
                    public void onSearchCancel() {
                    }
                });
    }

    @Override
    public void sixtynineeytrp(@NonNull final NaviPoi startPoi,
            @NonNull final NaviPoi endPoi,
            List<DriverRouteParamReq.sixtyninevdwcou_2> btEnCornerWaypoints,
            final com.didi.nav.sdk.common.navigation.sixtynineqtufunzzl_2.sixtyninefkgqgot_2 callback) {
        if (p == null) {
            return;
        }
        // When q() is true, n0 runs with the tag driverChangeDestination before the search. The
        // given waypoints are then passed with the driver change-destination scene.
        if (q()) n0(true, "driverChangeDestination");
        p.k(startPoi, endPoi,
                btEnCornerWaypoints,
                NavigationAdapter.SearchNavigationRouteScene.CALC_TYPE_DRIVER_CHANGE_DESTINATION,
                new navigation.RouteSearch.SearchRouteCallback() {
                    @Override
                    public void onBeginToSearch() {
                        if (null != callback) {
                            callback.sixtyninefkgqgot();
                        }
                    }

                    @Override
                    public void onFinishToSearch(SearchRouteResultWrapper wrapper) {
                        ArrayList<RoutePlan> routes = null;
                        String errMsg = "";
                        if (null != wrapper) {
                            routes = wrapper.getRoutes();
                            errMsg = wrapper.getErrMessage();
                        }
                        if (routes != null && routes.size() > 0) {
                            if (null != callback) {
                                callback.sixtyninevdwcou(routes.get(0),
                                        wrapper.getRecommendInfo());
                            }
                        } else {
                            if (null != callback) {
                                callback.sixtyninephspm(errMsg);
                            }
                        }
                    }

                    @Override
                    public void onSearchCancel() {
                    }
                });
    }

    @Override
    public void sixtynineglqklvmdh(@NonNull final NaviPoi startPoi,
            @NonNull final NaviPoi endPoi,
            List<DriverRouteParamReq.sixtyninevdwcou_2> btEnCornerWaypoints,
            NavigationAdapter.SearchNavigationRouteScene scene,
            final com.didi.nav.sdk.common.navigation.sixtynineqtufunzzl_2.sixtyninefkgqgot_2 callback) {
        if (p == null) {
            return;
        }
        // The only search whose scene comes from the caller. It runs, in order: a NavRecordManager
        // reset, the q()/n0 step tagged passengerChangeDestination, and J5, all before p.k is
        // called.
        NavRecordManager.getInstance().reset();
        if (q()) n0(true, "passengerChangeDestination");
        J5();
        p.k(startPoi, endPoi,
                btEnCornerWaypoints,
                scene,
                new navigation.RouteSearch.SearchRouteCallback() {
                    @Override
                    public void onBeginToSearch() {
                        if (null != callback) {
                            callback.sixtyninefkgqgot();
                        }
                    }

                    @Override
                    public void onFinishToSearch(SearchRouteResultWrapper wrapper) {
                        ArrayList<RoutePlan> routes = null;
                        String errMsg = "";
                        if (null != wrapper) {
                            routes = wrapper.getRoutes();
                            errMsg = wrapper.getErrMessage();
                        }
                        if (routes != null && routes.size() > 0) {
                            if (null != callback) {
                                callback.sixtyninevdwcou(routes.get(0),
                                        wrapper.getRecommendInfo());
                            }
                        } else {
                            if (null != callback) {
                                callback.sixtyninephspm(errMsg);
                            }
                        }
                    }

                    @Override
                    public void onSearchCancel() {
                    }
                });
    }
}
