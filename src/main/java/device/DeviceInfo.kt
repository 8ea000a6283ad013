package device

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.util.AppContextHolder
import java.util.UUID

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

        /** The device's brand, model and maker, in that order. */
        @JvmStatic
        fun getPrimaryInfo(context: Context?): String = Build.BRAND

        @JvmStatic
        fun getSecondaryInfo(context: Context?): String = Build.MODEL

        @JvmStatic
        fun getTertiaryInfo(context: Context?): String = Build.MANUFACTURER

        /** The system's release name and API level. */
        @JvmStatic
        fun getSystemInfoString(): String = Build.VERSION.RELEASE

        @JvmStatic
        fun getSystemInfoInt(): Int = Build.VERSION.SDK_INT
        /** This install's id: made once and kept in the app's preferences. */
        @JvmStatic
        @Synchronized
        fun getAppUniId(context: Context): String {
            val prefs = context.applicationContext.getSharedPreferences("device_info", Context.MODE_PRIVATE)
            return prefs.getString("app_uni_id", null)
                ?: UUID.randomUUID().toString().also { prefs.edit().putString("app_uni_id", it).apply() }
        }

        /** The device's Android id, or this install's id where there is none. */
        @JvmStatic
        fun deviceId(): String {
            val context = AppContextHolder.getAppContext() ?: return ""
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                ?.takeIf { it.isNotEmpty() } ?: getAppUniId(context)
        }
    }
}
