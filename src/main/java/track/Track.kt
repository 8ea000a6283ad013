/*
 * Both senders start from the attribute map built by attrs and differ only in the event id and the
 * result fields.
 */
package track

import com.didi.crossplatform.track.model.EngineItem
import com.didichuxing.omega.sdk.Omega
import trackconfig.TrackConfig

/**
 * Sends a module's environment and result reports to analytics ([EVENT_ENVIRONMENT],
 * [EVENT_RESULT]); each carries the config's set fields, the indicator's name and the caller's
 * params.
 */
class Track(private val config: TrackConfig) {

    fun sendEnvironment(indicator: EngineItem.CommonIndicator, params: HashMap<String, Any>) {
        Omega.trackEvent(EVENT_ENVIRONMENT, attrs(indicator, params))
    }

    fun sendResult(
        indicator: EngineItem.CommonIndicator,
        success: Boolean,
        errorMsg: String,
        errorCode: Int,
        params: HashMap<String, Any>
    ) {
        val attrs = attrs(indicator, params)
        // These keys are set after attrs merges params, so they overwrite any caller param named
        // success, error_msg or error_code; success is sent as 1 or 0.
        attrs["success"] = if (success) 1 else 0
        // Error fields appear only on failure, so a success leaves errorMsg and errorCode out
        // whatever they hold.
        if (!success) {
            attrs["error_msg"] = errorMsg
            attrs["error_code"] = errorCode
        }
        Omega.trackEvent(EVENT_RESULT, attrs)
    }

    private fun attrs(indicator: EngineItem.CommonIndicator, params: Map<String, Any>): MutableMap<String, Any> {
        // LinkedHashMap keeps insertion order: config fields first, then the indicator, then the
        // params.
        val attrs = LinkedHashMap<String, Any>()
        config.type?.let { attrs["type"] = it }
        config.sdkVersion?.let { attrs["sdk_version"] = it }
        config.moduleName?.let { attrs["module_name"] = it }
        config.moduleVersion?.let { attrs["module_version"] = it }
        config.resource?.let { attrs["resource"] = it }
        attrs["indicator"] = indicator.name
        // Params go in last, so a caller key such as "type" or "indicator" overwrites the config's
        // or the indicator's value.
        attrs.putAll(params)
        return attrs
    }

    companion object {
        const val EVENT_ENVIRONMENT = "tech_track_environment"
        const val EVENT_RESULT = "tech_track_result"
    }
}
