package apollo.bridge

import com.didichuxing.apollo.sdk.log.ApolloErrorLog
import com.didichuxing.apollo.sdk.log.ApolloLog
import com.didichuxing.apollo.sdk.log.ILogDelegate

/**
 * Registered with the toggle SDK at start (Apollo.setLogDelegate): hands its logs to [ApolloLogBridge].
 */
object ApolloLogDelegate : ILogDelegate {

    override fun saveLog(log: ApolloLog) {
        ApolloLogBridge.sendLog(log)
    }

    override fun saveErrorLog(log: ApolloErrorLog) {
        ApolloLogBridge.sendErrorLog(log)
    }
}
