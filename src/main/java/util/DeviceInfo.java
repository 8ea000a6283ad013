package util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/** Device fields sent with requests. */
public class DeviceInfo {

    /** The phone's IMEI, or "" where the system does not give it to the app. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getImei();
            return imei == null ? "" : imei;
        } catch (SecurityException | UnsupportedOperationException e) {
            return "";
        }
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The app's one device id (device.DeviceInfo.deviceId): the Android id, else this install's id. */
    public static String getDeviceId() {
        return device.DeviceInfo.deviceId();
    }

    /** The package this app is installed as. */
    public static String getInstalledPackages(Context context) {
        return context.getPackageName();
    }
}
