package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.didichuxing.tracklib.model.TimestampedItem;

import java.util.Iterator;
import java.util.Queue;

/**
 * Helpers of the security tracker: its preferences file and the expiry of timed samples.
 */
public final class TrackerUtils {
    public static final String PREFS_NAME = "security_tracker";

    private TrackerUtils() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    /**
     * Removes the samples taken more than expiryMillis ago; a non-positive expiry keeps all.
     */
    public static <T extends TimestampedItem> void trimExpired(Queue<T> items, long expiryMillis) {
        if (items == null || expiryMillis <= 0) {
            return;
        }
        long oldest = System.currentTimeMillis() - expiryMillis;
        Iterator<T> it = items.iterator();
        while (it.hasNext()) {
            if (it.next().getTimeStamp() < oldest) {
                it.remove();
            }
        }
    }
}
