/*
 * Forwards SDK log records to BusinessApi as tracked events. sendLog copies each named parameter
 * into a map under the event "apollo_log", and sendErrorLog sends one toggle-name-to-message entry
 * under "apollo_error". Both are JvmStatic, so Java callers reach them as static methods.
 */
package apollo.bridge

import com.didi.sdk.business.api.BusinessApi
import com.didichuxing.apollo.sdk.log.ApolloErrorLog
import com.didichuxing.apollo.sdk.log.ApolloLog

class ApolloLogBridge {

    companion object Sender {
        @JvmStatic
        fun sendLog(log: ApolloLog) {
            val logs: MutableMap<String, Any?> = HashMap()
            val params = log.params()
            // With null or empty params, the event is still sent with an empty map.
            if (params != null && params.isNotEmpty()) {
                for (param in params) {
                    // Parameters with a null key are skipped, while null values are still stored.
                    val key = param!!.key ?: continue
                    val value = param.value
                    logs[key] = value
                }
            }
            BusinessApi.getInstance().trackEvent("apollo_log", "", logs)
        }

        @JvmStatic
        fun sendErrorLog(log: ApolloErrorLog) {
            val toggleName = log.toggleName()
            val errorMessage = log.errorMessage()
            // If either the toggle name or the message is null, nothing is sent.
            if (toggleName != null && errorMessage != null) {
                val logs: MutableMap<String, Any?> = HashMap()
                logs.put(toggleName, errorMessage)
                BusinessApi.getInstance().trackEvent("apollo_error", "", logs)
            }
        }
    }
}
