package executors

/**
 * Thread-pool settings of the executors, as read from Apollo or the preferences by
 * ExecutorConfigStore.
 */
data class ExecutorConfig(
    val cpuCoreOpt: Int,
    val ioMaxSize: Int,
    val cpuCacheSize: Int,
    val keepAliveTime: Long,
    val trace: Boolean,
    val cpuPriority: Int,
    val ioPriority: Int,
    val strategy: Int
)
