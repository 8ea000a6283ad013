/*
 * Wraps one private SharedPreferences file named key_report behind a lazily created, process-wide
 * instance. Static getters and setters cover a last-modify string and the time of the first
 * camera-permission request. Each helper goes through getInstance, so the Context passed on the
 * first call is the one that opens the file.
 */
package pp;

import android.content.Context;
import android.content.SharedPreferences;

public class ReportPrefs {
    public static final String PREFS_NAME = "key_report";
    public static final String KEY_LAST_MODIFY = "fetch_config_last_modify";
    public static final String KEY_FIRST_TIME_CAM_PERM = "first_time_request_cam_per";

    public static ReportPrefs instance;
    public final SharedPreferences prefs;

    public ReportPrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The method is already synchronized, so the inner lock and second null check repeat the same
     * guard. After the first call, the context argument is ignored.
     */
    public static synchronized ReportPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportPrefs.class) {
                if (instance == null) {
                    instance = new ReportPrefs(context);
                }
            }
        }
        return instance;
    }


    public static String getLastModify(Context context) {
        // Returns an empty string until setLastModify has stored a value.
        return getInstance(context).prefs.getString(KEY_LAST_MODIFY, "");
    }

    public static void setFirstTimeCamPerm(Context context, long time) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new time.
        getInstance(context).prefs.edit().putLong(KEY_FIRST_TIME_CAM_PERM, time).apply();
    }

    public static long getFirstTimeCamPerm(Context context) {
        // 0 means no time has been recorded yet.
        return getInstance(context).prefs.getLong(KEY_FIRST_TIME_CAM_PERM, 0);
    }

    public static void setLastModify(Context context, String lastModify) {
        getInstance(context).prefs.edit().putString(KEY_LAST_MODIFY, lastModify).apply();
    }
}
