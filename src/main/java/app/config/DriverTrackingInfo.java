/*
 * Holds driver and tracking values copied from an ITrackerContext and builds a driver id that may
 * carry a prefix. It also stores the country code and coordinate in shared preferences under keys
 * derived from driverId, so a later call can tell whether they changed. update must run before
 * save, the load methods or the isSame checks, because every key is built from driverId. If
 * driverId is still null, string concatenation turns it into "null" in the key.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.ExtraInfo;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.ITrackerContext;

import codec.StringCodec;
import util.KeyUtils;
import util.TrackerUtils;

public class DriverTrackingInfo {

    public String token = null;
    public String countryCode;
    public String coordinate;
    public String driverId = null;
    public int bizType = -1;
    public int dataSourceType;
    public String bizPrefix = "";
    public String extraInfo;

    public String getToken() {
        return token;
    }

    /**
     * token, driverId, bizType and dataSourceType are overwritten on every call, even with null.
     * Country and coordinate change only when the context returns non-null objects, so older
     * values survive. bizPrefix becomes "C" only for that AppSource with bizType 259, and a later
     * update never resets it.
     */
    public void update(ITrackerContext trackerContext, ExtraInfo extraInfoToTrack) {
        if (trackerContext != null) {
            token = trackerContext.getToken();
            driverId = trackerContext.getDriverId();

            bizType = trackerContext.getBizType();
            dataSourceType = trackerContext.getDataSourceType();
            Country trakcingCountry = trackerContext.getCountry();
            if (trakcingCountry != null) {
                countryCode = trakcingCountry.getCode();
            }

            GPSCoordinate trackingCoordinate = trackerContext.getGPSCoordinate();
            if (trackingCoordinate != null) {
                coordinate = trackingCoordinate.getValue();
            }

            if (trackerContext.getAppSource() == AppSource.DIDI_HITCHHIKING
                    && bizType == 259) {
                bizPrefix = "C";
            }
        }

        if (extraInfoToTrack != null) {
            this.extraInfo = extraInfoToTrack.getInfo();
        }
    }

    public void update(ITrackerContext trackerContext) {
        update(trackerContext, null);
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getDataSourceType() {
        return dataSourceType;
    }

    public int getBizType() {
        return bizType;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCoordinate() {
        return coordinate;
    }

    /**
     * Example: with bizPrefix "C" and driverId "123" this returns "C123". With the default empty
     * prefix it returns "123".
     */
    public String getFullDriverId() {
        if (TextUtils.isEmpty(bizPrefix)) {
            return driverId;
        }
        return bizPrefix + driverId;
    }

    /**
     * Only non-empty values are written, so a blank field leaves the previously stored entry in
     * place. apply() writes asynchronously, so a read made right after this may not see the values
     * on disk yet.
     */
    public void save(Context context) {
        SharedPreferences.Editor editor = TrackerUtils.getEditor(context);
        if (!TextUtils.isEmpty(countryCode)) {
            editor.putString(KeyUtils.toKey(driverId + "SP_KEY_DRIVER_COUNTRY"),
                    StringCodec.encode(countryCode));
        }
        if (!TextUtils.isEmpty(coordinate)) {
            editor.putString(KeyUtils.toKey(driverId + "SP_KEY_DRIVER_COORDINATE"),
                    StringCodec.encode(coordinate));
        }
        editor.apply();
    }

    /**
     * TextUtils.equals counts two nulls as equal, so a missing field and a missing stored entry
     * compare as the same.
     */
    public boolean isSameCoordinate(Context context) {
        return TextUtils.equals(coordinate, loadCoordinate(context));
    }

    public boolean isSameCountry(Context context) {
        return TextUtils.equals(countryCode, loadCountry(context));
    }

    /**
     * A missing key yields null, which is handed to StringCodec.decode unchanged.
     */
    public final String loadCountry(Context context) {
        String value = TrackerUtils.getPreferences(context).getString(
                KeyUtils.toKey(driverId + "SP_KEY_DRIVER_COUNTRY"), null);
        return StringCodec.decode(value);
    }

    public final String loadCoordinate(Context context) {
        String value = TrackerUtils.getPreferences(context).getString(
                KeyUtils.toKey(driverId + "SP_KEY_DRIVER_COORDINATE"),
                null);
        return StringCodec.decode(value);
    }
}
