package fc

import com.didichuxing.apollo.sdk.Apollo

/** Remote settings: the param of a toggle's experiment, read from the toggle SDK. */
object RemoteConfig {
    @JvmStatic
    fun getString(name: String, key: String, defaultValue: String): String {
        val toggle = Apollo.getToggle(name)
        if (!toggle.allow()) {
            return defaultValue
        }
        return toggle.experiment?.getParam(key, defaultValue) ?: defaultValue
    }
}
