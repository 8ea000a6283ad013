/*
 * Defines the abstract contract for a fused location engine. It takes GPS, Bluetooth, Wi-Fi, NMEA,
 * satellite-status and road-link input, and exposes configuration setters, lifecycle calls and
 * status queries. getInstance creates one shared implementation on first use and returns it until
 * instance is cleared. It builds FusionLocationProviderV3 when ApolloProxy reports v3 enabled,
 * otherwise DefaultFusionLocationProvider.
 */
package flp;

import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;

import com.didi.flp.utils.ApolloProxy;
import com.didi.flp.v3.FusionLocationProviderV3;
import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;

import java.util.Map;

public abstract class FusionLocationProvider {
    /**
     * SOURCE_1B and SOURCE_2B equal SOURCE_1 and SOURCE_2, and SOURCE_0A, SOURCE_0B and SOURCE_0C
     * are all 0, so comparing values cannot tell these names apart.
     */
    public static final int SOURCE_0A = 0;
    public static final int SOURCE_1 = 1;
    public static final int SOURCE_2 = 2;
    public static final int SOURCE_3 = 3;
    public static final int SOURCE_4 = 4;
    public static final int SOURCE_5 = 5;
    public static final int SOURCE_6 = 6;

    public static final int SOURCE_1B = 1;
    public static final int SOURCE_2B = 2;
    public static final int SOURCE_0B = 0;
    public static final int SOURCE_0C = 0;

    /**
     * volatile ensures a thread passing the unlocked null check sees a fully constructed provider,
     * not a partly initialised one.
     */
    public static volatile FusionLocationProvider instance;

    /**
     * 获取服务的实例
     */
    public static FusionLocationProvider getInstance(Context context) {
        // The outer check skips locking once the provider exists. The inner check, made under the
        // class lock, stops two threads that both saw null from each building a provider.
        if (instance == null) {
            synchronized (FusionLocationProvider.class) {
                if (instance == null) {
                    // The v3 choice is made only once, at creation; a later change in ApolloProxy
                    // has no effect while instance stays set.
                    if (ApolloProxy.getInstance().isV3Enabled()) {
                        // Only the v3 implementation receives the Context; the default one is
                        // built without it.
                        instance = new FusionLocationProviderV3(context);
                        LogHelper.log("[FusionLocationProvider] getInstance => v3");
                    } else {
                        instance = new DefaultFusionLocationProvider();
                        LogHelper.log("[FusionLocationProvider] getInstance => Default");
                    }
                }
            }
        }

        return instance;
    }

    public abstract void start();

    public abstract void stop();

    public abstract void release();

    public abstract void feedData(byte[] data);

    public abstract void onGpsLocation(Location location);

    public abstract void onBluetoothLocation(Location location);

    public abstract void onWifiLocation(DidiWifiLocation didiWifiLocation);

    public abstract void onLinkInfo(VDRLinkInfo linkInfo);

    public abstract void onNmeaSentence(long timeStamp, String s);

    public abstract void onGpsStatusChanged(GpsStatus gpsStatus, long l);

    public abstract void onGnssStatusChanged(GnssStatus gnssStatus, long l);

    public abstract void setGpsFixQuality(int gpsFixQuality);

    public abstract void setWorkMode(int mode);

    @Deprecated
    public abstract void setLocationCallback(LocationProviderBase.LocationCallback locationCallback);

    public abstract void setTimeout(long timeout);

    public abstract void setLogger(FlpLogger flpLogger);

    public abstract void setTagName(String tagName);

    public abstract void setLocateMode(int locateMode);

    public abstract void setFusionMode(int fusionMode);

    public abstract void setFusionStrategy(int fusionStrategy);

    public abstract void recordTimestamps(long[] times, long sysTime);

    public abstract int getStatus();

    public abstract void reportEvent(int eventType, String eventKey, String eventValue);

    public abstract boolean isEnabled();

    public abstract void setLocationMode(LocationModeSetting modeSetting);

    public abstract void applyConfig(boolean isFromOmega, Map<String, String> map);

    public abstract void startVdr();

    public abstract VDRLinkInfo getLinkInfo();

    public abstract void setRoadPoints(GeoPoint[] roads);

}
