/*
 * Decides whether a distance is close enough to snap by dividing it by the screen width and
 * comparing the ratio with a rate that depends on the drag count.
 */
package app.poimap;

import android.content.Context;

import com.didi.sdk.util.ScreenUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SensingChecker {
    public static final String SYNC_DEPARTURE_SENSING_TYPE = "sync_departure_sensing_type";
    public static final String DESTINATION_SENSING_TYPE = "destination_sensing_type";

    @Retention(RetentionPolicy.SOURCE)
    public @interface SensingTypeDef {
    }

    public static boolean isWithinRange(double distance, int mapDragTimes, Context context, @SensingChecker.SensingTypeDef String type) {
        if (context == null) {
            return false;
        }

        // A negative distance, like a null context, is never within range.
        if (distance < 0.0) {
            return false;
        }

        if (SYNC_DEPARTURE_SENSING_TYPE.equals(type)) {
            // Example: 30 / 1080 ≈ 0.028 passes a 0.05 rate but fails 0.01.
            return (distance / ScreenUtil.getScreenWidth(context)) <= MapConfig.getSyncDepartureAdsorbRate(mapDragTimes);
        } else if (DESTINATION_SENSING_TYPE.equals(type)) {
            return (distance / ScreenUtil.getScreenWidth(context)) <= PoiMapUtils.getNearestRate(mapDragTimes);
        } else {
            // Any other type, null included, uses the same rate as the destination type.
            return (distance / ScreenUtil.getScreenWidth(context)) <= PoiMapUtils.getNearestRate(mapDragTimes);
        }
    }
}
