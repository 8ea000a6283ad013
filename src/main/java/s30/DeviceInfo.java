package s30;

import android.os.Build;

import com.didi.sdk.business.api.ForegroundMonitor;
import com.didi.sdk.business.api.ForegroundState;

/**
 * The device's model and whether the app is in the background, for reports.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** True while no activity of the app is started. */
    public static boolean isBackground() {
        return ForegroundMonitor.getInstance().getState() == ForegroundState.BACKGROUND;
    }
}
