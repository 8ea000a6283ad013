package fd;

import android.content.Context;

import com.kf.universal.base.utils.PayBaseParamUtil;

/** The pay module's own preferences; its "token" is the sign-in store's ("" while signed out). */
public final class PrefsUtil {
    static final String PREFS = "pay_prefs";

    private PrefsUtil() {
    }

    public static String getString(Context context, String key) {
        if ("token".equals(key)) {
            return PayBaseParamUtil.getParam(context, key);
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }
}
