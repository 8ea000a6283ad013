package xb

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/** The container's background thread for delayed checks. */
object ThreadUtil {
    @JvmStatic
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "fusion-worker").apply { isDaemon = true }
    }
}
