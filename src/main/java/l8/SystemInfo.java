package l8;

import android.content.Context;

import device.DeviceInfo;

/**
 * Both methods ignore the context and read from DeviceInfo.
 */
public class SystemInfo {

	public static String getSystemInfoString(Context context) {
		return DeviceInfo.getSystemInfoString();
	}

	public static int getSystemInfoInt(Context context) {
		return DeviceInfo.getSystemInfoInt();
	}
}
