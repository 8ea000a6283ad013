package com.didi.onehybrid

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import cb.OfflineInterceptor
import com.didi.sdk.foundation.net.NetSpiDepsApi
import com.didi.sdk.util.SystemUtil
import fusion.FUSION_UA
import fusion.VERSION
import ra.BrowserView

/**
 * The hybrid container's engine-wide settings, and the bridge handler every page shares. The
 * app hands it the Application at start (init).
 */
class FusionEngine private constructor() {

    val bridgeHandler = ModuleBridgeHandler()
    val config = Config()
    val resourceSetting = EngineResourceSetting()
    val requestSetting = RequestSetting()
    private val urlChecker = UrlChecker()

    fun getUrlChecker(): UrlChecker = urlChecker

    class Config {
        /** The offline-bundle interceptor; none is installed. */
        var offlineInterceptor: OfflineInterceptor? = null
        val versionCode: Int = VERSION

        fun isOfflineUrl(url: String): Boolean = false
        fun getSdkVersion(): String = FUSION_UA.substringAfter('/')
        fun getPlatformName(): String = "Android"
        fun getAppVersion(): String = application?.let { SystemUtil.getVersionName(it) } ?: ""
    }

    class EngineResourceSetting {
        var offlineEnabled: Boolean = false
        val cacheMimeTypes: Collection<String> = emptyList()
        val defaultMimeTypes: Collection<String> = listOf("text/css", "application/javascript")
        var offlineInterceptor: OfflineInterceptor? = null

        /** Any page's resources may be intercepted. */
        fun shouldInterceptView(view: BrowserView?, url: String?): Boolean = view != null && url != null
    }

    class RequestSetting {
        val headers: MutableMap<String, String> = HashMap()
        val userAgent: String = FUSION_UA

        fun shouldInterceptRequest(context: Context, url: String): Boolean = false
        fun rewriteUrl(url: String): String = url
    }

    /** A page may use the native bridge only when it comes from one of the app's hosts (the host setting). */
    class UrlChecker {
        fun isUrlAllowed(activity: Activity, url: String): Boolean {
            val host = Uri.parse(url).authority ?: return false
            return NetSpiDepsApi.getHostList().orEmpty().any { Uri.parse(it).authority == host }
        }
    }

    companion object {
        private val INSTANCE = FusionEngine()
        private var application: Application? = null

        @JvmStatic
        fun getInstance(): FusionEngine = INSTANCE

        @JvmStatic
        fun init(app: Application) {
            application = app
        }

        @JvmStatic
        fun getApplication(): Application =
            application ?: throw IllegalStateException("FusionEngine.init was not called")

        /** Lets pages call the module's @BridgeMethod methods under the module's name. */
        @JvmStatic
        fun export(moduleName: String, moduleClass: Class<*>) {
            INSTANCE.bridgeHandler.export(moduleName, moduleClass)
        }
    }
}
