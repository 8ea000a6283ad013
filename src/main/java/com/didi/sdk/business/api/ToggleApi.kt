/*
 * Wraps the toggle SDK's toggle and experiment in this module's Toggle and Experiment interfaces,
 * so callers do not depend on the SDK's types.
 */
package com.didi.sdk.business.api

import com.didichuxing.apollo.sdk.Apollo

/** The app's feature toggles and their experiments, read from the toggle SDK. */
object ToggleApi {
    interface Toggle {
        fun allow(): Boolean
        fun getExperiment(): Experiment?
    }

    interface Experiment {
        fun getParam(key: String, defaultValue: String): String?
    }

    @JvmStatic
    fun getToggle(name: String): Toggle {
        // The SDK toggle is fetched once here. The returned wrapper reads allow() and the
        // experiment from that same object on each call.
        val toggle = Apollo.getToggle(name)
        return object : Toggle {
            override fun allow(): Boolean = toggle.allow()
            override fun getExperiment(): Experiment? = toggle.experiment?.let { experiment ->
                object : Experiment {
                    override fun getParam(key: String, defaultValue: String): String? =
                        experiment.getParam(key, defaultValue)
                }
            }
        }
    }
}
