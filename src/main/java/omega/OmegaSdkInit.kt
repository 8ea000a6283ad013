/*
 * Starts the Omega SDK singleton from the Application. Request hosts come from the ReqEnv
 * singleton, and app identity comes from BusinessContext through an AppInfo object. That object
 * reads package name and company id when the SDK calls it, not when init runs. A global attribute
 * is set once init returns.
 */
package omega

import android.app.Application
import com.didi.sdk.business.api.BusinessContext
import com.didi.sdk.business.api.OmegaConfig
import com.didi.sdk.business.api.OmegaSdk
import com.didi.sdk.business.api.ReqEnv
import kotlin.jvm.JvmStatic

object OmegaSdkInit {
  /**
   * Reported as the virtual package name, alongside the real package name from BusinessContext.
   */
  private const val OMEGA_VIRTUAL_PACKAGE_NAME = "com.peltelin.driver.fictitious"

  @JvmStatic
  fun init(app: Application) {
    OmegaSdk.getInstance().init(
        OmegaConfig.Builder()
            .setApplication(app)
            .setMasHost(ReqEnv.getInstance().masHost)
            .setOmegaHost(ReqEnv.getInstance().omegaHost)
            .setAppInfo(
                object : OmegaConfig.AppInfo {
                  override fun packageName(): String {
                    return BusinessContext.getInstance().packageName
                  }

                  override fun virtualPackageName(): String {
                    return OMEGA_VIRTUAL_PACKAGE_NAME
                  }

                  override fun companyId(): String {
                    return BusinessContext.getInstance().companyId
                  }

                  override fun extraInfo(): String {
                    return ""
                  }
                }
            )
            .build())
    // Set only after init, on the same singleton that getInstance() returned for the
    // configuration.
    OmegaSdk.getInstance().setGlobalAttr("source_type", 2)
  }
}
