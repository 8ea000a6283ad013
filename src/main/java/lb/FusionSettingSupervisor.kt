/*
 * Merges engine-wide settings from the FusionEngine singleton with optional per-instance settings,
 * answering per-request questions for one browser view. A boolean answer either takes the instance
 * value when present or ORs both sources. Sets and lists are unioned, and strings are chained or
 * appended. Offline interceptors and cache mime types are resolved on first use and kept in
 * fields, so once those fields are filled, later changes to either setting are not seen. Bridge
 * invokes and callbacks fan out to every registered handler in registration order.
 */
package lb

import android.content.Context
import bc.FusionLogger
import cb.OfflineInterceptor
import com.didi.onehybrid.BridgeInvokeHandler
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.jsbridge.InvokeMessage
import fc.RemoteConfig
import interceptor.Interceptor
import org.json.JSONObject
import ra.BrowserView

/**
 * Combines the engine-wide settings of [FusionEngine] with optional per-instance settings.
 *
 * @param resourceSetting [ResourceSetting] Resource settings (cache mime types, offline
 * interceptors, view interception) that are added to or take precedence over the engine's.
 * @param fusionBusinessSetting Request settings (headers, user agent, url rewriting, request
 * interception, performance reports) that are added to the engine's.
 * @param offlineBundleSetting Offline bundle config that takes precedence over the config
 * of [FusionEngine].
 * @param bridgeSetting An extra handler that receives bridge invokes and callbacks.
 */
class FusionSettingSupervisor(
        private val resourceSetting: ResourceSetting?,
        private val fusionBusinessSetting: FusionBusinessSetting?,
        private val offlineBundleSetting: OfflineBundleSetting?,
        private val bridgeSetting: BridgeSetting?
) {

    private val TAG: String = "FusionSettingSupervisor"

    /**
     * Substrings from remote config; a URL counts as a hook URL if it contains any of them.
     */
    private val mHookUrlList = mutableListOf<String>()

    private var closeInterceptRemind: Boolean = false

    /**
     * The engine handler is added first, so it always runs before the instance bridge handler.
     */
    private val bridgeInvokes = mutableListOf<BridgeInvokeHandler>()

    /**
     * Filled once by getOfflineInterceptors and returned directly to callers.
     */
    private val mInterceptor = mutableListOf<OfflineInterceptor>()

    /** Mime types to cache, filled on the first lookup.  */
    private var cacheMimeType: Set<String> = setOf()

    /** Resolved lazily from the offline bundle setting or the engine config. */
    private var mOfflineInterceptor: OfflineInterceptor? = null

    private var mOfflineOpen: Boolean = false

    /**
     * Runs once per instance, so the remote config value is read only at construction.
     */
    init {
        bridgeInvokes.add(FusionEngine.getInstance().bridgeHandler)
        bridgeSetting?.let { bridgeInvokes.add(it) }

        /* use remote config to pass hook url list */
        val pattern: CharSequence = RemoteConfig.getString(
                "fusion_url_protocol_hook",
                "whitelist_android",
                "")
        // Skipping an empty value matters because splitting it would add one empty entry, and
        // every non-null URL contains the empty string. Entries are not trimmed: for example,
        // "foo, bar" yields "foo" and " bar" with its leading space.
        if (pattern.isNotEmpty()) {
            mHookUrlList.addAll(pattern.split(",").toList())
        }
    }

    fun setOfflineOpen(open: Boolean) {
        mOfflineOpen = open
    }

    fun getCloseInterceptRemind(): Boolean = closeInterceptRemind

    fun getOfflineInterceptor(): OfflineInterceptor? {
        // Offline bundle setting wins over the engine config. If both give null, the field stays
        // null and the lookup repeats on each call.
        if (mOfflineInterceptor == null) {
            mOfflineInterceptor = offlineBundleSetting?.offlineInterceptor
                    ?: FusionEngine.getInstance().config.offlineInterceptor
        }
        FusionLogger.d(TAG, "OfflineInterceptor is $mOfflineInterceptor")
        return mOfflineInterceptor
    }

    /**
     * The instance value wins when the instance setting and its flag are non-null; otherwise the
     * engine value is used.
     */
    fun isOfflineEnabled(): Boolean = resourceSetting?.offlineEnabled
            ?: FusionEngine.getInstance().resourceSetting.offlineEnabled

    fun getCacheMimeTypes(): Set<String> {
        // Builds the cached set on first use; the argument itself is irrelevant.
        isCacheMimeType("mimeType: String")
        return cacheMimeType
    }

    fun dispatchInvoke(invokeMessage: InvokeMessage) {
        // An exception thrown by one handler stops the handlers after it.
        for (bridgeInvoke in bridgeInvokes) {
            bridgeInvoke.handleInvoke(invokeMessage)
        }
    }

    fun isOfflineUrl(url: String): Boolean = offlineBundleSetting?.isOfflineUrl(url)
            ?: FusionEngine.getInstance().config.isOfflineUrl(url)

    fun isCacheMimeType(mimeType: String): Boolean {
        // The set is built once; if every source is empty it stays empty and is rebuilt on each
        // call. The built-in defaults come first, then the engine and instance defaults, then the
        // engine and instance cache types, with duplicates dropped.
        if (cacheMimeType.isEmpty()) {
            val setTemp: MutableSet<String> = LinkedHashSet()
            setTemp.addAll(FusionEngine.getInstance().resourceSetting.cacheMimeTypes)
            resourceSetting?.cacheMimeTypes?.let { setTemp.addAll(it) }
            val defaultTemp: MutableSet<String> = LinkedHashSet(defaultMimeType)
            defaultTemp.addAll(FusionEngine.getInstance().resourceSetting.defaultMimeTypes)
            resourceSetting?.defaultMimeTypes?.let { defaultTemp.addAll(it) }
            cacheMimeType = defaultTemp.union(setTemp)
        }
        return cacheMimeType.contains(mimeType)
    }

    fun setCloseInterceptRemind(closeInterceptRemind: Boolean) {
        this.closeInterceptRemind = closeInterceptRemind
    }

    fun isHookUrl(url: String?): Boolean {
        // A null URL never matches, and an empty list never matches.
        return mHookUrlList.any { url?.contains(it) == true }
    }

    fun shouldInterceptRequest(context: Context, url: String): Boolean {
        // Both settings are always queried, and the request is intercepted if either says yes.
        val defaultSetting = FusionEngine.getInstance().requestSetting.shouldInterceptRequest(context, url)
        val subSetting = fusionBusinessSetting?.shouldInterceptRequest(context, url) ?: false
        return defaultSetting || subSetting
    }

    fun getSdkVersion(): String = FusionEngine.getInstance().config.getSdkVersion()

    fun getOfflineInterceptors(): List<OfflineInterceptor> {
        // The contains check keeps one entry when the engine and the instance give the same
        // interceptor object.
        if (mInterceptor.isEmpty()) {
            FusionEngine.getInstance().resourceSetting.offlineInterceptor?.let {
                if (!mInterceptor.contains(it)) {
                    mInterceptor.add(it)
                }
            }
            resourceSetting?.offlineInterceptor?.let {
                if (!mInterceptor.contains(it)) {
                    mInterceptor.add(it)
                }
            }
        }
        return mInterceptor
    }

    fun reportPerformance(url: String, performance: JSONObject) {
        fusionBusinessSetting?.report(url, performance)
    }

    fun getHeaders(): Map<String, String> {
        val defaultSetting = FusionEngine.getInstance().requestSetting.headers
        val subSetting = fusionBusinessSetting?.getHeaders()
        if (subSetting != null) {
            // Instance headers are put into the map from the engine, so on a key clash the
            // instance value wins.
            defaultSetting.putAll(subSetting)
        }
        return defaultSetting
    }

    fun rewriteUrl(url: String): String {
        // The instance rewrite receives the engine result. If it returns null, the engine result
        // stands; for example, the engine turns a into b, and the instance then maps b to c or
        // keeps b.
        var rewriteUrl = FusionEngine.getInstance().requestSetting.rewriteUrl(url)
        fusionBusinessSetting?.rewriteUrl(rewriteUrl)?.let { rewriteUrl = it }
        return rewriteUrl
    }

    fun getVersionCode(): Int = FusionEngine.getInstance().config.versionCode

    fun getUserAgent(): String {
        var settingUserAgent = FusionEngine.getInstance().requestSetting.userAgent
        // With engine agent "UA/1" and instance agent "Biz", the result is "UA/1 Biz".
        fusionBusinessSetting?.userAgent?.let { settingUserAgent = "$settingUserAgent $it" }
        return settingUserAgent
    }

    fun getPlatformName(): String = FusionEngine.getInstance().config.getPlatformName()

    fun getAppVersion(): String = FusionEngine.getInstance().config.getAppVersion()

    fun dispatchCallback(invokeMessage: InvokeMessage) {
        for (bridgeInvoke in bridgeInvokes) {
            bridgeInvoke.handleCallback(invokeMessage)
        }
    }

    fun getOfflineOpen(): Boolean = mOfflineOpen

    /**
     * Returns the same list as getOfflineInterceptors, typed as the broader Interceptor.
     */
    fun getInterceptors(): List<Interceptor> = getOfflineInterceptors()

    fun shouldInterceptView(view: BrowserView?, url: String?): Boolean {
        // The engine is queried even when the instance setting answers; a non-null instance answer
        // wins.
        val defaultValue = FusionEngine.getInstance().resourceSetting.shouldInterceptView(view, url)
        return resourceSetting?.shouldInterceptView(view, url) ?: defaultValue
    }

    /**
     * These built-in types are always part of the cache set, whatever the settings add.
     */
    companion object {

        /** Set all default cache mime types.  */
        private val defaultMimeType = mutableSetOf(
                "application/javascript",
                "application/ecmascript",
                "application/x-ecmascript",
                "application/x-javascript",
                "text/ecmascript",
                "text/javascript",
                "text/javascript1.0",
                "text/javascript1.1",
                "text/javascript1.2",
                "text/javascript1.3",
                "text/javascript1.4",
                "text/javascript1.5",
                "text/jscript",
                "text/livescript",
                "text/x-ecmascript",
                "text/x-javascript",
                "image/gif",
                "image/jpeg",
                "image/png",
                "image/bmp",
                "image/webp",
                "image/tiff",
                "image/vnd.microsoft.icon",
                "image/x-icon",
                "text/css",
                "application/octet-stream")

    }

}
