package s30;

import android.content.Context;

/** Facts about this device and app install. */
public class DeviceInfo {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
