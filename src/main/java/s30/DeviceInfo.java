package s30;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.didi.sdk.business.api.ForegroundMonitor;
import com.didi.sdk.business.api.ForegroundState;

import java.util.List;

/** Facts about this device, process and app install, for reports. */
public class DeviceInfo {

    /** The name of the process this code runs in, or "" when the system does not list it. */
    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return "";
    }

    public static String getDeviceModel() {
        return com.didi.sdk.util.SystemUtil.getModel();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** True while no activity of the app is started. */
    public static boolean isBackground() {
        return ForegroundMonitor.getInstance().getState() == ForegroundState.BACKGROUND;
    }
}
