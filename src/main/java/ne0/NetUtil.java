package ne0;

import android.content.Context;

import com.didi.sdk.util.NetworkUtils;

import java.io.InterruptedIOException;
import java.net.UnknownHostException;

/** Network state and error codes for the POI requests. */
public class NetUtil {

    public static final String PREFS = "poi_net";
    public static final String KEY_SUPPORT_HISTORY = "support_history";
    public static final int ERR_UNKNOWN = -1;
    public static final int ERR_TIMEOUT = -2;
    public static final int ERR_NO_HOST = -3;
    public static final int ERR_IO = -4;

    /** Whether the server keeps the user's search history (as its last answer said). */
    public static void setSupportHistory(Context context, boolean support) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_SUPPORT_HISTORY, support).apply();
    }

    public static boolean isSupportHistory(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_SUPPORT_HISTORY, false);
    }

    public static boolean isOffline(Context context) {
        return !NetworkUtils.isNetworkAvailable(context);
    }

    /** The error code reported for a failed request's cause. */
    public static int getErrorCode(Throwable cause) {
        if (cause == null) {
            return ERR_UNKNOWN;
        }
        if (cause instanceof InterruptedIOException) {
            return ERR_TIMEOUT;
        }
        if (cause instanceof UnknownHostException) {
            return ERR_NO_HOST;
        }
        return ERR_IO;
    }
}
