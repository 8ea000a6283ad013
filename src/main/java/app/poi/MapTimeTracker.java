/*
 * Collects map-startup timings and positions into one shared map and sends them once as the
 * map_element_show_time analytics event. Callers use the single instance from getInstance. Each
 * record method writes its keys only while its check key is absent, so the first value wins and
 * later calls are ignored. reportMapElementShow fills missing time keys with -1, sends the event
 * and sets eventReported. After that, further reports do nothing until clear() empties the map and
 * resets the flag. Every instance method is synchronized, so writes from different threads do not
 * interleave.
 */
package app.poi;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

/**
 * 地图页面耗时指标数据采集
 */
public class MapTimeTracker {

    public static final String appLaunchType = "app_launch_type"; // app冷启动_热启动

    public static final String internalMapInitializedTime = "internal_map_initialized_time";// 内部地图初始化完成时间

    public static final String coldType = "cold"; // app冷启动
    public static final String hotType = "hot"; // app热启动

    public static final String appLaunchTime = "app_launch_time"; // app启动毫秒数

    public static final String splashStartTime = "splash_start_time"; // splash启动时间
    public static final String mainActivityCreateTime = "mainactivity_create_time"; // MainActivity创建时间
    public static final String mainActivityOnStartTime = "mainactivity_onstart_time"; // MainActivity的onStart时间
    public static final String mapFragmentCreateTime = "mapfragment_create_time"; // MapFragment创建时间

    public static final String productId = "productid"; // productId

    public static final String mapVendor = "map_vendor"; // 地图供应商
    public static final String mapCreateTimeKey = "map_create_time";// 地图实例化时间
    public static final String mapInitializeTime = "map_initialize_time"; // 地图初始化时间
    public static final String locStartTime = "loc_start_time"; // 定位开始时间
    public static final String locFirstErrCode = "loc_first_err_code"; // 定位第一次失败时的错误码
    public static final String locFirstErrTime = "loc_first_err_time"; // 定位第一次失败发生的时间
    public static final String locFirstShowTime = "loc_first_show_time"; // 定位第一次显示的时间
    public static final String locFirstShowLng = "loc_first_show_lng"; // 定位第一次显示时候的lng
    public static final String locFirstShowLat = "loc_first_show_lat"; // 定位第一次显示时候的lat
    public static final String locFirstCallbackTime = "loc_first_callback_time"; // 定位第一次回调返回时间
    public static final String mapShowTime = "map_show_time"; // 地图显示时间
    public static final String locationPoiRequestTime = "locationpoi_request_time";// locationPoi请求的时间
    public static final String locationPoiResponseTime = "locationpoi_response_time"; // locationPoi返回的时间
    public static final String locationPoiResponseCode = "locationpoi_response_code"; // locationPoi返回的错误码
    public static final String pinRequestLng = "pin_request_lng"; // 大头针请求中的lng
    public static final String pinRequestLat = "pin_request_lat"; // 大头针请求中的lat
    public static final String pinRequestTime = "pin_request_time"; // 大头针请求开始时间
    public static final String pinResponseTime = "pin_response_time"; // 大头针请求返回时间
    public static final String pinResponseState = "pin_response_state"; // 大头针请求返回state
    public static final String pinResponseLng = "pin_response_lng"; // 大头针请求返回lng
    public static final String pinResponseLat = "pin_response_lat"; // 大头针请求返回lat
    public static final String pinResultLng1 = "pin_result_lng1"; // 大头针结果中的lng(1)
    public static final String pinResultLat1 = "pin_result_lat1"; // 大头针结果中的lat(1)
    public static final String pinResultLng2 = "pin_result_lng2"; // 大头针结果中的lng(2)
    public static final String pinResultLat2 = "pin_result_lat2"; // 大头针结果中的lat(2)
    public static final String pinResultLng3 = "pin_result_lng3"; // 大头针结果中的lng(3)
    public static final String pinResultLat3 = "pin_result_lat3"; // 大头针结果中的lat(3)
    public static final String annotationUpdateLng = "annotation_update_lng"; // marker位置的lng
    public static final String annotationUpdateLat = "annotation_update_lat"; // marker位置的lat
    public static final String annotationUpdateTime = "annotation_update_time"; // marker位置更新的时间
    public static final String addProductIdTime = "add_productid_time"; // 增加productid的时间

    public static final String bubbleEtaShowContent = "bubble_eta_show_content"; // 地图显示的ETA气泡内容
    public static final String bubbleEtaShowTime = "bubble_eta_show_time"; // 地图显示ETA气泡的时间
    public static final String bubbleShowTime = "bubble_show_time"; // 地图显示气泡的时间
    public static final String mapViewAdjustCount = "mapview_adjust_count"; // 地图视野调整次数
    public static final String mapviewAdjustEndTime = "mapview_adjust_end_time"; // 地图视野结束调整的时间

    /**
     * Set once the event is sent; clear() resets it so another event can follow.
     */
    public boolean eventReported = false;
    /**
     * Values are Integer, Long, Double or String depending on the key. Keys are the constants
     * above or any key given to recordTrackOnce, and the whole map becomes the event's attributes.
     */
    public Map<String, Object> params = new HashMap<>();
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    public static MapTimeTracker sInstance;

    /**
     * Synchronized on the class, so concurrent first calls still create only one tracker.
     */
    public static synchronized MapTimeTracker getInstance() {
        if (sInstance == null) {
            sInstance = new MapTimeTracker();
        }

        return sInstance;
    }


    /**
     * Keeps the first location-POI response code and the time it arrived; later responses change
     * neither.
     */
    public synchronized void recordLocationPoiResponse(int errno) {
        if (params.get(MapTimeTracker.locationPoiResponseCode) == null) {
            params.put(MapTimeTracker.locationPoiResponseCode, errno);
            params.put(MapTimeTracker.locationPoiResponseTime, System.currentTimeMillis());
        }
    }

    /**
     * Later calls keep the first map-show time.
     */
    public synchronized void recordMapShow() {
        if (params.get(MapTimeTracker.mapShowTime) == null) {
            params.put(MapTimeTracker.mapShowTime, System.currentTimeMillis());
        }
    }

    /**
     * Only the latitude key is checked, and both coordinates are written together, so the third
     * pin result is recorded once as a pair.
     */
    public synchronized void recordPinResult3(double lng, double lat) {
        if (params.get(MapTimeTracker.pinResultLat3) == null) {
            params.put(MapTimeTracker.pinResultLat3, lat);
            params.put(MapTimeTracker.pinResultLng3, lng);
        }
    }

    /**
     * Keeps the first location failure code and its time; later failures are ignored.
     */
    public synchronized void recordLocFirstError(int errno) {
        if (params.get(MapTimeTracker.locFirstErrCode) == null) {
            params.put(MapTimeTracker.locFirstErrCode, errno);
            params.put(MapTimeTracker.locFirstErrTime, System.currentTimeMillis());
        }
    }

    public synchronized void ensureMap() {
        if (params == null) {
            return;
        }
    }

    /**
     * The first vendor type recorded stays.
     */
    public synchronized void recordMapVendor(int type) {
        if (params.get(MapTimeTracker.mapVendor) == null) {
            params.put(MapTimeTracker.mapVendor, type);
        }
    }

    /**
     * Every call is logged with the current time, but only the first call stores it. For example,
     * calls at 100 and 250 both log, while the map keeps 100.
     */
    public synchronized void recordTrackOnce(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        TrackLogger.log("Track", "%s=%s", new Object[]{key, currentTimeMillis});
        if (!params.containsKey(key)) {
            params.put(key, currentTimeMillis);
        }
    }

    /**
     * First pin result pair, keyed on latitude as in recordPinResult3.
     */
    public synchronized void recordPinResult1(double lng, double lat) {
        if (params.get(MapTimeTracker.pinResultLat1) == null) {
            params.put(MapTimeTracker.pinResultLat1, lat);
            params.put(MapTimeTracker.pinResultLng1, lng);
        }
    }

    /**
     * Second pin result pair, recorded once.
     */
    public synchronized void recordPinResult2(double lng, double lat) {
        if (params.get(MapTimeTracker.pinResultLat2) == null) {
            params.put(MapTimeTracker.pinResultLat2, lat);
            params.put(MapTimeTracker.pinResultLng2, lng);
        }
    }

    /**
     * Stores the first product id together with the time it was added.
     */
    public synchronized void recordProductId(int product) {
        if (params.get(MapTimeTracker.productId) == null) {
            params.put(MapTimeTracker.productId, product);
            params.put(MapTimeTracker.addProductIdTime, System.currentTimeMillis());
        }
    }

    /**
     * Later calls keep the first map creation time.
     */
    public synchronized void recordMapCreate() {
        if (params.get(MapTimeTracker.mapCreateTimeKey) == null) {
            params.put(MapTimeTracker.mapCreateTimeKey, System.currentTimeMillis());
        }
    }

    /**
     * A -1 marks a timing point that was never recorded, so the event always carries these ten
     * time keys. Coordinate, code and type keys get no default and are absent when unrecorded. The
     * defaults are written even after the event was sent. Because they fill the slot, later record
     * calls for those keys are ignored until clear().
     */
    public synchronized void reportMapElementShow() {
        if (params.get(MapTimeTracker.mapCreateTimeKey) == null) {
            params.put(MapTimeTracker.mapCreateTimeKey, -1);
        }
        if (params.get(MapTimeTracker.mapInitializeTime) == null) {
            params.put(MapTimeTracker.mapInitializeTime, -1);
        }
        if (params.get(MapTimeTracker.locFirstShowTime) == null) {
            params.put(MapTimeTracker.locFirstShowTime, -1);
        }
        if (params.get(MapTimeTracker.mapShowTime) == null) {
            params.put(MapTimeTracker.mapShowTime, -1);
        }
        if (params.get(MapTimeTracker.pinRequestTime) == null) {
            params.put(MapTimeTracker.pinRequestTime, -1);
        }
        if (params.get(MapTimeTracker.pinResponseTime) == null) {
            params.put(MapTimeTracker.pinResponseTime, -1);
        }
        if (params.get(MapTimeTracker.annotationUpdateTime) == null) {
            params.put(MapTimeTracker.annotationUpdateTime, -1);
        }
        if (params.get(MapTimeTracker.addProductIdTime) == null) {
            params.put(MapTimeTracker.addProductIdTime, -1);
        }
        if (params.get(MapTimeTracker.locFirstErrTime) == null) {
            params.put(MapTimeTracker.locFirstErrTime, -1);
        }
        if (params.get(MapTimeTracker.internalMapInitializedTime) == null) {
            params.put(MapTimeTracker.internalMapInitializedTime, -1);
        }
        // Makes sending one-shot: recordAnnotationUpdate calls this on every update, but only the
        // first call while the flag is false sends.
        if (!eventReported) {
            // The event carries every entry of params plus the current network type.
            Event event = Omega.newEvent("map_element_show_time");
            event.putAllAttrs(params);
            event.putNetType();
            Omega.trackEvent(event);
            eventReported = true;
        }
    }

    /**
     * Later calls keep the first initialize time.
     */
    public synchronized void recordMapInitialize() {
        if (params.get(MapTimeTracker.mapInitializeTime) == null) {
            params.put(MapTimeTracker.mapInitializeTime, System.currentTimeMillis());
        }
    }

    /**
     * Starts a new measurement cycle: all points are dropped and the next report sends again.
     */
    public synchronized void clear() {
        params.clear();
        eventReported = false;
    }

    /**
     * Stores the launch type, cold or hot, with the launch time; both are kept only from the first
     * call.
     */
    public synchronized void recordAppLaunch(String type) {
        if (params.get(MapTimeTracker.appLaunchType) == null) {
            params.put(MapTimeTracker.appLaunchType, type);
            params.put(MapTimeTracker.appLaunchTime, System.currentTimeMillis());
        }
    }

    /**
     * Keyed on longitude; position and time are stored once, for the first location shown.
     */
    public synchronized void recordLocFirstShow(double lng, double lat) {
        if (params.get(MapTimeTracker.locFirstShowLng) == null) {
            params.put(MapTimeTracker.locFirstShowLng, lng);
            params.put(MapTimeTracker.locFirstShowLat, lat);
            params.put(MapTimeTracker.locFirstShowTime, System.currentTimeMillis());
        }
    }

    /**
     * Uses the caller's time, not the current clock, and stores the first request only.
     */
    public synchronized void recordPinRequest(double lng, double lat, long time) {
        if (params.get(MapTimeTracker.pinRequestLng) == null) {
            params.put(MapTimeTracker.pinRequestLng, lng);
            params.put(MapTimeTracker.pinRequestLat, lat);
            params.put(MapTimeTracker.pinRequestTime, time);
        }
    }

    /**
     * Records the first marker position, then always tries the report, so any marker update sends
     * the event if it has not gone yet.
     */
    public synchronized void recordAnnotationUpdate(double lng, double lat, long time) {
        if (params.get(MapTimeTracker.annotationUpdateLng) == null) {
            params.put(MapTimeTracker.annotationUpdateLng, lng);
            params.put(MapTimeTracker.annotationUpdateLat, lat);
            params.put(MapTimeTracker.annotationUpdateTime, time);
        }
        this.reportMapElementShow();
    }

    /**
     * Keeps the first pin response's position, state and caller-supplied time.
     */
    public synchronized void recordPinResponse(double lng, double lat, int state, long time) {
        if (params.get(MapTimeTracker.pinResponseLng) == null) {
            params.put(MapTimeTracker.pinResponseLng, lng);
            params.put(MapTimeTracker.pinResponseLat, lat);
            params.put(MapTimeTracker.pinResponseState, state);
            params.put(MapTimeTracker.pinResponseTime, time);
        }
    }
}
