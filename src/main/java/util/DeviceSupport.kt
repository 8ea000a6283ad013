/*
 * Forwards the SDK range, ABI and context to getDeviceSupported unchanged, and @JvmStatic lets
 * Java call it statically.
 */
package util

import android.content.Context
import devicesupport.getDeviceSupported

/**
 * 设备是否支持某项能力：devicesupport.getDeviceSupported（系统版本、ABI 与设备检查开关）在 JVMTI 核心所用的名字下
 */
object DeviceSupport {

    @JvmStatic
    fun isDeviceSupported(minSdk: Int, maxSdk: Int, abi: String, context: Context): Boolean =
        getDeviceSupported(minSdk, maxSdk, abi, context)
}
