/*
 * Passes the phone's GPS fixes on through a callback without a fusion engine. start registers
 * network monitoring and asks the system location service for GPS updates and NMEA sentences on
 * the main looper; stop undoes both. Each fix goes unchanged to the callback and the
 * system-location cache, and a copy converted to the local datum goes to the NMEA parser, which
 * getHdop reads. The running flag guards start and stop so each network register has one
 * unregister, and most engine setters here keep nothing.
 */
package flp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Looper;

import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didichuxing.bigdata.dp.locsdk.DIDISystemLocationMultiCache;
import com.didichuxing.bigdata.dp.locsdk.DNetWorkUtils;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;

import java.util.Map;

import app.util.AppContextHolder;
import geo.GeoConverter;

/**
 * The fused-location provider without the VDR engine: the phone's GPS fixes (from the system
 * location service, once started) go to the callback as they are, and to the system-location
 * cache; NMEA sentences give the fixes' HDOP. The engine's settings (modes, timeout, road points,
 * config) have no engine to go to here and are not kept.
 */
public class DefaultFusionLocationProvider extends FusionLocationProvider {

    /**
     * getStatus maps the running flag to these two values.
     */
    public static final int STATUS_STOPPED = 0;
    public static final int STATUS_RUNNING = 1;
    /**
     * The update interval used when no LocationModeSetting has been set.
     */
    public static final long MIN_UPDATE_MS = 1000L;

    /**
     * Application context, or null when none was available; locationManager then returns null and
     * start asks for no updates.
     */
    protected final Context context;
    protected final NmeaParser nmeaParser;
    /**
     * Volatile because release and the location callbacks may run on different threads.
     */
    protected volatile LocationProviderBase.LocationCallback locationCallback;
    protected volatile boolean running;
    protected VDRLinkInfo linkInfo;
    protected LocationModeSetting locationMode;

    /**
     * Held as fields so stop passes removeUpdates and removeNmeaListener the same instances that
     * start registered.
     */
    private final LocationListener gpsListener = this::onGpsLocation;
    /**
     * Swaps the system's (message, timestamp) order into onNmeaSentence's (timestamp, message).
     */
    private final OnNmeaMessageListener nmeaListener = (message, timestamp) -> onNmeaSentence(timestamp, message);

    public DefaultFusionLocationProvider() {
        this(AppContextHolder.getAppContext());
    }

    protected DefaultFusionLocationProvider(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
        this.nmeaParser = new NmeaParser(this.context);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void start() {
        // A second start is ignored, so updates and the network registration are not requested
        // twice.
        if (running) {
            return;
        }
        running = true;
        DNetWorkUtils.getInstance().register();
        DNetWorkUtils.getInstance().refreshNetworkStatus(context);
        LocationManager manager = locationManager();
        if (manager == null) {
            return;
        }
        // Read only here, so a mode set while running takes effect at the next start; with a mode
        // of 5000 ms updates come every 5 s, otherwise every 1000 ms, and minimum distance 0 means
        // time alone triggers them.
        long interval = locationMode == null ? MIN_UPDATE_MS : locationMode.intervalMs;
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, interval, 0f, gpsListener, Looper.getMainLooper());
            manager.addNmeaListener(nmeaListener, null);
        } catch (SecurityException | IllegalArgumentException e) {
            com.didi.flp.utils.FlpLogger.log("[FLP] no system location: " + e.getMessage());
        }
    }

    @Override
    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        DNetWorkUtils.getInstance().unregister();
        LocationManager manager = locationManager();
        if (manager != null) {
            manager.removeUpdates(gpsListener);
            manager.removeNmeaListener(nmeaListener);
        }
        // Runs on every stop, so the next start begins from the parser's initial state.
        nmeaParser.reset();
    }

    @Override
    public void release() {
        stop();
        // Cleared after stop so no later fix is delivered to the old callback.
        locationCallback = null;
    }

    @Override
    public void feedData(byte[] data) {
    }

    @Override
    public void onGpsLocation(Location location) {
        // The parser compares the sentence in the local datum, as the V3 provider hands it the fix.
        double[] local = GeoConverter.convert(location.getLongitude(), location.getLatitude());
        // Copy first: the original fix stays in WGS-84 for the cache and callback, and only the
        // copy is shifted for the parser.
        Location converted = new Location(location);
        converted.setLongitude(local[0]);
        converted.setLatitude(local[1]);
        nmeaParser.setLastLocation(converted);
        // The cache and the callback both receive the unconverted fix.
        DIDISystemLocationMultiCache.getInstance().addLocation(location);
        deliver(location);
    }

    @Override
    public void onBluetoothLocation(Location location) {
        // Bluetooth fixes go only to the callback; they are neither cached nor given to the
        // parser.
        deliver(location);
    }

    @Override
    public void onWifiLocation(DidiWifiLocation didiWifiLocation) {
    }

    @Override
    public void onLinkInfo(VDRLinkInfo linkInfo) {
        // Stored only to be returned by getLinkInfo.
        this.linkInfo = linkInfo;
    }

    @Override
    public void onNmeaSentence(long timeStamp, String s) {
        nmeaParser.parse(s, timeStamp);
    }

    @Override
    public void onGpsStatusChanged(GpsStatus gpsStatus, long l) {
    }

    @Override
    public void onGnssStatusChanged(GnssStatus gnssStatus, long l) {
    }

    @Override
    public void setGpsFixQuality(int gpsFixQuality) {
    }

    @Override
    public void setWorkMode(int mode) {
    }

    @Override
    public void setLocationCallback(LocationProviderBase.LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
    }

    @Override
    public void setTimeout(long timeout) {
    }

    @Override
    public void setLogger(FlpLogger flpLogger) {
        com.didi.flp.utils.FlpLogger.setLogger(flpLogger);
    }

    @Override
    public void setTagName(String tagName) {
    }

    @Override
    public void setLocateMode(int locateMode) {
    }

    @Override
    public void setFusionMode(int fusionMode) {
    }

    @Override
    public void setFusionStrategy(int fusionStrategy) {
    }

    @Override
    public void recordTimestamps(long[] times, long sysTime) {
    }

    @Override
    public int getStatus() {
        // Same flag as isEnabled.
        return running ? STATUS_RUNNING : STATUS_STOPPED;
    }

    @Override
    public void reportEvent(int eventType, String eventKey, String eventValue) {
        com.didi.flp.utils.FlpLogger.log("[FLP] event " + eventType + " " + eventKey + "=" + eventValue);
    }

    @Override
    public boolean isEnabled() {
        return running;
    }

    @Override
    public void setLocationMode(LocationModeSetting modeSetting) {
        // Only its intervalMs is used, and only by the next start.
        this.locationMode = modeSetting;
    }

    @Override
    public void applyConfig(boolean isFromOmega, Map<String, String> map) {
    }

    @Override
    public void startVdr() {
    }

    @Override
    public VDRLinkInfo getLinkInfo() {
        return linkInfo;
    }

    @Override
    public void setRoadPoints(GeoPoint[] roads) {
    }

    /** The HDOP of the last fix, from the NMEA sentence of the same position; -1 when unknown. */
    public float getHdop() {
        return nmeaParser.getHdop();
    }

    protected void deliver(Location location) {
        // One read of the volatile field, so a concurrent release cannot null it between the check
        // and the call.
        LocationProviderBase.LocationCallback callback = locationCallback;
        if (callback != null) {
            // The event time passed is the fix's own time, not the time of delivery.
            callback.onLocation(location.getTime(), location);
        }
    }

    protected LocationManager locationManager() {
        // Null when there is no context; start and stop both check for it.
        return context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
