package bc

/** The container's log calls under the names the page handlers use; they write through FusionLog. */
object LogUtil {
    @JvmStatic
    fun debug(tag: String, message: String) = FusionLog.logTagged(tag, message)

    @JvmStatic
    fun log(message: String) = FusionLog.log(message)
}

/** FusionLog under the name the web helpers use. */
typealias Logger = FusionLog
