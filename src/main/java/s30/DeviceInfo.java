package s30;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/** Facts about this device, process and app install. */
public class DeviceInfo {

    /** The name of the process this code runs in, or "" when the system does not list it. */
    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return "";
    }

    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
