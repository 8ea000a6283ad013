package watermarkconfig

import android.app.Application

/** What the host app tells the watermark module about itself, read when needed. */
interface WatermarkConfigBase {
    fun getApplication(): Application
    fun getPlatformType(): Int
    fun getExtraParams(): HashMap<String, Any>?
    fun getUserId(): String?
    fun getVersionName(): String
    fun getDriverId(): String?
    fun getCityId(): String?
    fun getApiUrl(): String
    fun getPageName(container: Any): String
    fun getApolloKey(): String
    fun getToken(): String?
}
