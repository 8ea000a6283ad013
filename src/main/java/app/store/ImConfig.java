/*
 * Reads the phone and driver id from a private preferences file and the token from
 * OneLoginFacade.getStore(). Phone and uid are cached in volatile static fields shared by every
 * instance, and they are read from disk only until a usable value appears. getUid parses
 * getDriverId and stores the result in cachedUid, which getDriverId then returns directly.
 */
package app.store;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.ApiLogManager;
import com.didi.sdk.tools.utils.TextUtil;
import com.didi.unifylogin.api.OneLoginFacade;

public final class ImConfig extends PrefsBase {
    public static ImConfig instance = null;
    public static volatile String cachedPhone;
    public static volatile long cachedUid;
    public static volatile String cachedDriverId;
    public static volatile String cachedLoginToken;
    public static final String guideVersionKey = "guide_version";
    public static final String bottomBarTipsKey = "bottom_bar_first_pop_tips";
    public static final String haveNewVersionKey = "have_new_version";
    public static final String minSysKey = "min_sys";
    public static final String cancelMapKey = "cancel_map";

    public ImConfig(Context context) {
        super(context);
    }

    public static synchronized ImConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (ImConfig.class) {
                if (instance == null) {
                    instance = new ImConfig(context);
                }
            }
        }
        return instance;
    }

    public String getPhone() {
        // Rechecks under the class lock so that concurrent first calls agree on one read; when the
        // key is absent the default returned is null.
        if (TextUtil.isEmpty(cachedPhone)) {
            synchronized (ImConfig.class) {
                if (TextUtil.isEmpty(cachedPhone)) {
                    cachedPhone = getString("driver_phone", null);
                }
            }
        }
        return cachedPhone;
    }

    public String getLoginToken() {
        return OneLoginFacade.getStore().getToken();
    }

    public String getDriverId() {
        // When cachedUid is set, e.g. 12345, the result is "12345" and preferences are not read;
        // when it is 0 the stored "new_driver_id" is returned, defaulting to "0".
        String str = String.valueOf(cachedUid);
        synchronized (ImConfig.class) {
            if (cachedUid == 0) {
                str = getString("new_driver_id", "0");
                // 当此id 为空时
                if (TextUtils.isEmpty(str)) {
                    ApiLogManager.l().info("IMLog getdddid() IMDddc=" + str);
                }
            }
        }
        return str;
    }

    @Override
    public String getPrefName() {
        return "imconfig";
    }

    public long getUid() {
        try {
            if (cachedUid == 0) {
                // A failed parse leaves cachedUid at 0 and is only logged, so the next call tries
                // again; a stored "0" also yields 0 and the log below.
                cachedUid = Long.parseLong(getDriverId());
            }
        } catch (Exception e) {
            ApiLogManager.l().info("uid parse long has exception, current uid is: " + getDriverId() + "NumberFormatException, rturn 0");
        }
        if (cachedUid == 0) {
            ApiLogManager.l().info("IMLog   getdddrrrrt()  IMDLong=" + cachedUid);
        }
        return cachedUid;
    }
}
