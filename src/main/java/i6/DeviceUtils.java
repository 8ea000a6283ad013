package i6;

import android.os.Build;

import java.util.Locale;

/** Facts about the device's make. */
public class DeviceUtils {

    /** The device's brand in lower case ("oppo", "vivo", ...), as callers compare it. */
    public static String getBrand() {
        return Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
    }
}
