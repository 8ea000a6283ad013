package device

import android.os.Build

/**
 * 设备信息快照
 */
class DeviceInfo private constructor(
    val brand: String?,
    val model: String?,
    val manufacturer: String?,
    val osVersion: String?,
    val sdkInt: Int
) {
    override fun toString(): String =
        "brand=$brand,model=$model,manufacturer=$manufacturer,os=$osVersion,sdk=$sdkInt"

    companion object {
        /**
         * Read from the system build properties at each call.
         */
        fun getModel(): String = Build.MODEL

        fun brand(): String? = Build.BRAND

        fun model(): String? = Build.MODEL

        fun manufacturer(): String? = Build.MANUFACTURER

        fun version(): String? = Build.VERSION.RELEASE

        @JvmStatic
        fun get(): DeviceInfo =
            DeviceInfo(Build.BRAND, Build.MODEL, Build.MANUFACTURER, Build.VERSION.RELEASE, Build.VERSION.SDK_INT)
    }
}
