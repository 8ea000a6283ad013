/*
 * Reads driver values from a private preferences file through one shared instance. The key
 * constants name the stored fields; only role and car type are read here, and the car type is read
 * once and then kept in memory. clearAll empties the whole file.
 */
package app.store;

import android.content.Context;

/**
 * 和司机端相关的数据存储。具体存储的字段请看下面。
 */
public final class DriverInfo extends PrefsBase {

    public static final String roleKey = "driver_role";
    public static final String nameKey = "driver_name";
    public static final String serialIdKey = "driver_serialid";
    public static final String qrcodeUrlKey = "qrcode_url";
    public static final String photoUrlKey = "driver_photo_url";
    public static final String cityIdKey = "driver_city_id";
    public static final String businessIdKey = "driver_business_id";
    public static final String companyKey = "company";
    public static final String licenseKey = "license";
    public static final String carTypeKey = "car_type";
    public static final String nearestAccountKey = "nearest_account";
    public static final String coopModeKey = "coop_mode";
    public static final String cityNameKey = "driver_city_name";
    public static final String currentCityNameKey = "driver_current_city_name";
    public static final String doubleIdentityKey = "driver_double_identity";
    public static final String balanceKey = "driver_balance";

    /**
     * Set on the first getInstance call; the Context of that call opens the file, and later
     * arguments are ignored.
     */
    public static DriverInfo instance = null;

    public static final int defaultRole = 2;
    public static final int defaultStatus = 0;

    public String cachedCarType = null;  // 车型

    public DriverInfo(Context context) {
        super(context);
    }

    /**
     * 获取单例
     */
    public static synchronized DriverInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (DriverInfo.class) {
                if (instance == null) {
                    instance = new DriverInfo(context);
                }
            }
        }
        return instance;
    }

    public String getCarType() {
        // Caches the first result, an empty string if the key is absent, so later stored changes
        // are not picked up by this instance.
        if (cachedCarType == null) {
            cachedCarType = getString(carTypeKey, "");
        }
        return cachedCarType;
    }

    @Override
    public String getPrefName() {
        return "driverInfo";
    }

    /**
     * 清理司机端相关数据
     */
    public void clearAll() {
        // Applied through the shared editor, with the disk write asynchronous; cachedCarType is
        // not reset here.
        clear();
    }

    public int getDriverRole() {
        // Returns 2 when no role is stored.
        return getInt(roleKey, defaultRole);
    }
}
