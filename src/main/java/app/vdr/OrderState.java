/*
 * Keeps process-wide order and route state and forwards GNSS measurements to listeners. startOrder
 * sets the static orderId and switches the location SDK's business state between serving and idle.
 * A single system measurements callback is registered when the first listener joins and
 * unregistered when the last one leaves. Each event is converted to JSON once and then handed to
 * every listener. Route ids arrive through sendData and are cloned both on the way in and on the
 * way out.
 */
package app.vdr;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.bigdata.dp.locsdk.biz.BizManager;
import com.didichuxing.bigdata.dp.locsdk.biz.BizState;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.CopyOnWriteArraySet;

import app.util.AppContextHolder;
import vdr.GnssEventListener;

/**
 * The order and driving state the VDR side works in: the current order id and driver stage, the
 * route the driver is on, and the phone's GNSS measurements handed to the GNSS listeners (each
 * event as JSON: {"ts":..,"m":[{"svid":..,"type":..,"cn0":..,"prr":..}]}).
 */
public class OrderState {

    public static volatile String orderId = "";
    public static volatile int driverState = 0;

    private static final OrderState INSTANCE = new OrderState();

    private final CopyOnWriteArraySet<GnssEventListener> gnssListeners = new CopyOnWriteArraySet<>();
    private GnssMeasurementsEvent.Callback measurementsCallback;
    private volatile long[] routeIds = new long[0];
    private volatile long currentRouteId = -1L;

    public static OrderState getInstance() {
        return INSTANCE;
    }

    /** An order starts with a non-zero flag and ends with 0. */
    public static void startOrder(int orderStartFlag, String id) {
        // Any non-zero flag means serving. startOrder(1, "A") stores "A" and sets ORDER_SERVING,
        // while startOrder(0, "A") clears orderId to "" and sets IDLE, yet still passes "A" to the
        // SDK.
        boolean serving = orderStartFlag != 0;
        orderId = serving ? id : "";
        BizManager.getInstance().setState(serving ? BizState.ORDER_SERVING : BizState.IDLE, "", id);
    }

    public synchronized void addGnssListener(GnssEventListener listener) {
        gnssListeners.add(listener);
        // The callback is created only once, so later listeners just join the set. If registration
        // fails, registerMeasurements resets the field, and the next add tries to register again.
        if (measurementsCallback == null) {
            measurementsCallback = new GnssMeasurementsEvent.Callback() {
                @Override
                public void onGnssMeasurementsReceived(GnssMeasurementsEvent event) {
                    String args = toJson(event);
                    // The copy-on-write set lets listeners be added or removed while this loop
                    // runs, without a ConcurrentModificationException.
                    for (GnssEventListener l : gnssListeners) {
                        l.onEvent(args);
                    }
                }
            };
            registerMeasurements(measurementsCallback);
        }
    }

    public synchronized void removeGnssListener(GnssEventListener listener) {
        gnssListeners.remove(listener);
        // The system callback stays registered while any listener remains. The field is cleared
        // even when no LocationManager is available.
        if (gnssListeners.isEmpty() && measurementsCallback != null) {
            LocationManager manager = locationManager();
            if (manager != null) {
                manager.unregisterGnssMeasurementsCallback(measurementsCallback);
            }
            measurementsCallback = null;
        }
    }

    /** Raw engine data is not kept; with no data, a route update: all route ids and the current one. */
    public void sendData(byte[] data, long[] allRouteIds, long currentRouteId) {
        // Non-empty data is ignored entirely. Null or empty data is a route update: for example,
        // sendData(null, {7, 9}, 9) stores routes 7 and 9 with 9 as the current one.
        if (data != null && data.length > 0) {
            return;
        }
        // Cloning keeps the caller's later writes out of the stored array, and a null array
        // becomes an empty one.
        this.routeIds = allRouteIds == null ? new long[0] : allRouteIds.clone();
        this.currentRouteId = currentRouteId;
    }

    public long[] getRouteIds() {
        return routeIds.clone();
    }

    public long getCurrentRouteId() {
        return currentRouteId;
    }

    @SuppressLint("MissingPermission")
    private void registerMeasurements(GnssMeasurementsEvent.Callback callback) {
        LocationManager manager = locationManager();
        if (manager == null) {
            measurementsCallback = null;
            return;
        }
        try {
            // Events are delivered on the main looper, so the listener loop runs on the main
            // thread.
            manager.registerGnssMeasurementsCallback(callback, new Handler(Looper.getMainLooper()));
        } catch (SecurityException e) {
            LogHelper.log("[OrderState] no location permission for GNSS measurements");
            measurementsCallback = null;
        }
    }

    private static LocationManager locationManager() {
        Context context = AppContextHolder.getAppContext();
        return context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    static String toJson(GnssMeasurementsEvent event) {
        JSONObject json = new JSONObject();
        try {
            // If a put fails, the exception is logged and the partly built JSON is still returned,
            // so a listener may get an event without its m list.
            json.put("ts", event.getClock().getTimeNanos());
            JSONArray list = new JSONArray();
            for (GnssMeasurement m : event.getMeasurements()) {
                list.put(new JSONObject()
                        .put("svid", m.getSvid())
                        .put("type", m.getConstellationType())
                        .put("cn0", m.getCn0DbHz())
                        .put("prr", m.getPseudorangeRateMetersPerSecond()));
            }
            json.put("m", list);
        } catch (JSONException e) {
            LogHelper.log("[OrderState] bad GNSS measurement: " + e.getMessage());
        }
        return json.toString();
    }
}
