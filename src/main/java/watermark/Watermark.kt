/*
 * Sets up the watermark library by giving WatermarkManager an anonymous WatermarkConfigBase whose
 * getters query the app's service singletons on each call, so the values stay current.
 * startWatermark forwards directly to WatermarkManager.start.
 */
package watermark

import android.app.Application
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.AuthService
import com.didi.sdk.business.api.CityService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.foundation.hybrid.model.HybridModel
import com.didi.sdk.foundation.hybrid.view.HybridContainer
import com.didi.sdk.foundation.passport.PassportManager
import watermarkconfig.WatermarkConfigBase
import watermarkcore.WatermarkManager
import kotlin.jvm.JvmStatic

object Watermark {

    const val APOLLO_KEY = "driver_watermark_enable"
    const val API_URL =
        "https://guard.platform.example/api/driver/watermark/getImage"

    @JvmStatic
    fun startWatermark() = WatermarkManager.start()

    @JvmStatic
    fun init(application: Application) {
        WatermarkManager.init(object : WatermarkConfigBase {
            override fun getApplication(): Application = application
            // A null or non-numeric platform string falls back to 2; for example, "abc" gives 2.
            override fun getPlatformType(): Int =
                AppInfoService.getInstance().getPlatformType()?.toIntOrNull() ?: 2

            override fun getExtraParams(): HashMap<String, Any>? = null

            override fun getUserId(): String? = PassportManager.getInstance().getUid()
            override fun getVersionName(): String = AppInfoService.getInstance().getVersionName()
            override fun getDriverId(): String? = DriverInfoService.getInstance().getDriverId()
            override fun getCityId(): String? = CityService.getInstance().getCityId()
            override fun getApiUrl(): String = API_URL
            // Hybrid pages are named by their loaded URL, or by an empty string when the model or
            // URL is null. Other containers use their simple class name, which for an anonymous
            // class is also an empty string.
            override fun getPageName(container: Any): String {
                return if (container is HybridContainer) {
                    val hybridModel: HybridModel? = container.getHybridModel()
                    hybridModel?.getUrl() ?: ""
                } else {
                    container.javaClass.simpleName
                }
            }

            // Passes this object's APOLLO_KEY constant, so the key stays the same for every
            // caller.
            override fun getApolloKey(): String = APOLLO_KEY
            override fun getToken(): String? = AuthService.getInstance().getToken()
        })
    }
}
