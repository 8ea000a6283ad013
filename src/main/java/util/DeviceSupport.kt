package util

import android.content.Context
import android.os.Build

/**
 * 设备是否支持某项能力：系统版本在区间内，且主 ABI 为所需 ABI
 */
object DeviceSupport {

    @JvmStatic
    fun isDeviceSupported(minSdk: Int, maxSdk: Int, abi: String, context: Context): Boolean =
        Build.VERSION.SDK_INT in minSdk..maxSdk && Build.SUPPORTED_ABIS.firstOrNull() == abi
}
