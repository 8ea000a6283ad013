package config

import android.app.Activity
import com.didi.sdk.business.api.ReqEnv
import com.didichuxing.apollo.sdk.Apollo
import watermarkconfig.WatermarkConfigBase
import java.net.URI

/** The watermark config the host app gave at init, in the forms the module reads. */
object WatermarkConfigHolder {
    @Volatile
    private var config: Config? = null

    fun set(base: WatermarkConfigBase) {
        config = Config(base)
    }

    fun config(): Config? = config

    class Config(val base: WatermarkConfigBase) {
        fun pageId(activity: Activity): String? = base.getPageName(activity)

        /** The share of screenshot events sent: the watermark toggle's sample_rate, 1 by default. */
        fun sampleRate(): Float =
            Apollo.getToggle(base.getApolloKey()).experiment?.getParam("sample_rate", 1.0f) ?: 1.0f

        /** The API URL's path on the app's main host (its host setting); null while no host is set. */
        fun requestUrl(): String? {
            val host = ReqEnv.getInstance().globalUrlConfig ?: return null
            return host.trimEnd('/') + URI(base.getApiUrl()).rawPath
        }
    }
}
