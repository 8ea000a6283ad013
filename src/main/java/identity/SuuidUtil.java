/*
 * Reads the id from the private device_info preferences, and creates and saves one on the first
 * call.
 */
package identity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import app.util.AppContextHolder;

/** The install's security id sent with pay requests: made once, kept in the app's preferences. */
public final class SuuidUtil {
    private SuuidUtil() {
    }

    /**
     * Synchronized so two first calls cannot each store a different id. With no app context yet,
     * it returns an empty string and stores nothing.
     */
    public static synchronized String getSuuid() {
        Context context = AppContextHolder.getAppContext();
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
        String suuid = prefs.getString("suuid", null);
        if (suuid == null) {
            // A random UUID with the dashes removed and upper-cased, giving 32 hex characters.
            suuid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            prefs.edit().putString("suuid", suuid).apply();
        }
        return suuid;
    }
}
