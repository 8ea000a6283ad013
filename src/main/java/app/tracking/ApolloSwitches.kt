/*
 * Reads Apollo toggle state and experiment data by key. Switch checks return the toggle's on flag,
 * and experiment lookups fall back when the toggle has no experiment attached.
 */
package app.tracking

import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.IExperiment
import com.didichuxing.apollo.sdk.IToggle
import com.didichuxing.apollo.sdk.jsbridge.IJson
import org.json.JSONObject

object ApolloSwitches {

    /**
     * Returns defaultValue when no experiment exists; otherwise the experiment's own lookup
     * decides, with defaultValue passed as its fallback.
     */
    fun <T : Any> getExperimentParam(switchKey: String, key: String, defaultValue: T): T {
        val toggle: IToggle = Apollo.getToggle(switchKey)
        val params: IExperiment? = toggle.getExperiment()
        if (params != null) {
            val value: T = params.getParam(key, defaultValue)
            return value
        }
        return defaultValue
    }

    fun isSwitchOn(switchKey: String) : Boolean{
        return Apollo.getToggle(switchKey).isOn()
    }

    /** Whether this device takes part in the named experiment: its toggle is on. */
    fun hasExperiment(name: String): Boolean = isSwitchOn(name)

    fun getParams(apolloKey: String?): JSONObject? {
        val toggle: IToggle = Apollo.getToggle(apolloKey)
        val json: IJson? = toggle.getExperiment()

        // Without an experiment this returns an empty JSONObject, but optJSONObject yields null
        // when the experiment JSON lacks a "params" object.
        if (json == null) {
            return JSONObject()
        } else {
            return json.toJson().optJSONObject("params")
        }
    }

}
