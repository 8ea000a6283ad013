/*
 * Registers a configuration provider with SdkCore, which asks it for values on demand. The pay
 * host is read from ReqEnv on every call, so later changes are picked up. The device id comes from
 * DeviceInfo.
 */
package sdkinit

import android.app.Application
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.business.api.SdkConfig
import com.didi.sdk.business.api.SdkCore
import kotlin.jvm.JvmStatic
import device.DeviceInfo

object SdkInitializer {

    @JvmStatic
    fun setup(app: Application) {
        SdkCore.getInstance().setConfig(object : SdkConfig.Provider {

            override fun getPayHost(): String {
                return ReqEnv.getInstance().payHost
            }

            override fun getPlatformId(): Int {
                return 2
            }

            override fun getBizCode(): String {
                // Wraps the app id in fixed parts; for app id 7 the result is 101-7-001.
                return String.format("101-%s-001", AppInfo.getInstance().appId)
            }

            override fun getDeviceId(): String {
                return DeviceInfo.deviceId()
            }

        })
    }
}
