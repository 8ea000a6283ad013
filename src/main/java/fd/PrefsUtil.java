package fd;

import android.content.Context;

/** The pay module's own preferences. */
public final class PrefsUtil {
    static final String PREFS = "pay_prefs";

    private PrefsUtil() {
    }

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }
}
