/*
 * Builds offline-typed Track objects and sends environment and result indicators through them.
 * Every send attaches the map from buildParams, which always carries the download environment
 * value.
 */
package calrivel

import android.text.TextUtils
import com.didi.crossplatform.track.model.EngineItem
import com.didichuxing.pkg.download.core.DownloadMgr
import track.Track
import trackconfig.TrackConfig

/**
 * 数据上报
 */
object TrackReporter {

    /**
     * Null or empty arguments leave the matching config field unset, so createTrack() yields a
     * config holding only type and SDK version.
     */
    internal fun createTrack(moduleName: String? = null, moduleVersion: String? = null, resource: String? = null): Track {
        val config = TrackConfig()
        config.type = "Offline"
        config.sdkVersion = "1.9.4"
        if (!TextUtils.isEmpty(moduleName)) {
            config.moduleName = moduleName
        }
        if (!TextUtils.isEmpty(moduleVersion)) {
            config.moduleVersion = moduleVersion
        }
        if (!TextUtils.isEmpty(resource)) {
            config.resource = resource
        }
        return Track(config)
    }

    internal fun reportEnvironment(track: Track, indicator: EngineItem.CommonIndicator) {
        // Passing null as pkgType means the map holds only the environment entry.
        track.sendEnvironment(indicator, buildParams(null))
    }

    internal fun reportResult(track: Track, indicator: EngineItem.CommonIndicator, success: Boolean, errorMsg: String = "", errorCode: Int = 0) {
        track.sendResult(indicator, success, errorMsg, errorCode, buildParams(null))
    }

    internal fun buildParams(pkgType: String?): HashMap<String, Any> {
        val params = hashMapOf<String, Any>()
        // A null or empty pkgType adds no entry, so the non-null assertion below cannot throw.
        if (!TextUtils.isEmpty(pkgType)) {
            params["o_pkgtype"] = pkgType!!
        }
        params["o_xenv"] = DownloadMgr.downloadExecutor.downloadArgs.getEnv()
        return params
    }
}
