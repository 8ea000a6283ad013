package util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import app.util.AppContextHolder;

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

    /** The device's Android id, or "" before the Application has started. */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        Context context = AppContextHolder.getAppContext();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The package this app is installed as. */
    public static String getInstalledPackages(Context context) {
        return context.getPackageName();
    }
}
