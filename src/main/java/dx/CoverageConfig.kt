package dx

import com.didi.sdk.business.api.AppInfoService

/**
 * 类覆盖率上报的配置：数据所属的应用版本
 */
object CoverageConfig {

    /** The app's version name, which the reported class sets belong to. */
    @JvmStatic
    fun getVersion(): String = AppInfoService.getInstance().getVersionName().orEmpty()
}
