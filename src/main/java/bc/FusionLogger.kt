package bc

/**
 * Where the container's log lines go (FusionLog.setLogger); the companion's calls write through
 * FusionLog.
 */
fun interface FusionLogger {
    fun log(message: String)

    companion object {
        @JvmStatic
        fun printWithTag(tag: String, message: String) = FusionLog.logTagged(tag, message)

        @JvmStatic
        fun print(tag: String, message: String) = FusionLog.logTagged(tag, message)

        @JvmStatic
        fun d(tag: String, message: String) = FusionLog.logTagged(tag, message)
    }
}
