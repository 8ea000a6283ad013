/*
 * Decides device support from API level, CPU ABI and DeviceCheck's switch and package blacklist,
 * running the SDK and ABI test first.
 */
package devicesupport

import android.content.Context
import android.os.Build
import android.text.TextUtils
import devicecheck.DeviceCheck
import util.DeviceInfo

/**
 * 根据设备架构和系统版本，判断是否支持
 * @param [context] 调用的Context
 */
fun getDeviceSupported(minSdk: Int, maxSdk: Int, requireAbi: String, context: Context): Boolean {
    if (!isSupportSdkAbi(minSdk, maxSdk, requireAbi)) {
        return false
    }

    // 检查设备包名排除的情况
    if (!DeviceCheck.isEnable() || DeviceCheck.getBlackPkgs().contains(DeviceInfo.getInstalledPackages(context))) {
        return false
    }

    return true
}

fun supportedABIs(): Array<String> {
    // Prefers SUPPORTED_ABIS; when it is empty, falls back to CPU_ABI, adding CPU_ABI2 only if
    // non-empty.
    return if (Build.SUPPORTED_ABIS.isNotEmpty()) Build.SUPPORTED_ABIS else if (!TextUtils.isEmpty(Build.CPU_ABI2)) {
        arrayOf(Build.CPU_ABI, Build.CPU_ABI2)
    } else {
        arrayOf(Build.CPU_ABI)
    }
}

fun isSupportSdkAbi(minSdk: Int, maxSdk: Int, requireAbi: String): Boolean {
    // Both bounds are inclusive: with minSdk 21 and maxSdk 33, SDK_INT 33 passes and 34 fails.
    return Build.VERSION.SDK_INT in minSdk..maxSdk && supportedABIs().contains(requireAbi)
}
