/*
 * Static pass-throughs that return the primary, secondary and tertiary info strings from
 * DeviceInfo for a given Android context.
 */
package l8;

import android.content.Context;

import device.DeviceInfo;

public class InfoHelper {

	public static String getPrimaryInfo(Context context) {
		return DeviceInfo.getPrimaryInfo(context);
	}

	public static String getSecondaryInfo(Context context) {
		return DeviceInfo.getSecondaryInfo(context);
	}

	public static String getTertiaryInfo(Context context) {
		return DeviceInfo.getTertiaryInfo(context);
	}

}
