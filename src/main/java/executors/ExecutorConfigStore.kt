/*
 * Builds the executor settings (pool sizes, keep-alive, priorities, strategy, trace flag) from an
 * Apollo toggle, stores them in SharedPreferences and reads them back. saveToPrefs pulls a fresh
 * ExecutorConfig through fetchFromApollo and writes every field. readFromPrefs rebuilds the config
 * from those stored values, so a read before any save yields the same values as defaultConfig.
 * Both read paths fall back to defaultConfig when they throw.
 */
package executors

import android.content.Context
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.IExperiment
import com.didichuxing.apollo.sdk.IToggle
import logging.Slog

/**
 * 配置存储：Apollo 获取，SharedPreferences 持久化，安全降级默认值
 */
object ExecutorConfigStore {

    /**
     * Serves as both the Apollo toggle name and the SharedPreferences file name, so renaming it
     * changes both lookups.
     */
    const val SP_CONFIG_NAME = "the_one_executors_config"
    private const val KEY_IO_MAX_SIZE = "io_max_size"
    private const val KEY_CPU_CACHE_SIZE = "cpu_cache_size"
    private const val KEY_KEEP_ALIVE_TIME = "keep_alive_time"
    /**
     * Unlike the other snake_case keys, this one is camelCase; renaming any key leaves the old
     * stored value unread, and that field reverts to its default.
     */
    private const val KEY_CPU_CORE_OPT = "cpuCoreOpt"
    private const val KEY_TRACE = "trace"

    private const val KEY_CPU_P = "cpu_priority"
    private const val KEY_IO_P = "io_priority"
    // 线程池策略key
    private const val KEY_STRATEGY = "strategy"

    /** 默认配置 */
    fun defaultConfig(): ExecutorConfig = ExecutorConfig(
        cpuCoreOpt = -1,
        ioMaxSize = 128,
        cpuCacheSize = 128,
        keepAliveTime = 15 * 1000L,
        trace = false,
        cpuPriority = -1,
        ioPriority = -1,
        strategy = -1
    )

    /** 从Apollo拉取配置 */
    fun fetchFromApollo(): ExecutorConfig {
        return try {
            val toggle: IToggle = Apollo.getToggle(SP_CONFIG_NAME)
            // A toggle that is not allowed yields the full defaults, not a mix of remote and
            // default values.
            if (toggle.allow()) {
                val experiment: IExperiment = toggle.experiment
                // Each parameter falls back to the same value defaultConfig uses, so a missing
                // parameter only resets its own field; trace arrives as an int and any nonzero
                // value, such as 2, becomes true.
                ExecutorConfig(
                    cpuCoreOpt = experiment.getParam("cpuCoreOpt", -1),
                    ioMaxSize = experiment.getParam("ioMaxSize", 128),
                    cpuCacheSize = experiment.getParam("cpuCacheSize", 128),
                    keepAliveTime = experiment.getParam("keepAliveTime", 15 * 1000L),
                    trace = experiment.getParam("trace", 0) != 0,

                    cpuPriority = experiment.getParam("cpuPriority", -1),
                    ioPriority = experiment.getParam("ioPriority", -1),
                    strategy = experiment.getParam("strategy", -1)
                )
            } else {
                defaultConfig()
            }
        } catch (e: Exception) {
            // Any exception from the Apollo calls ends here, so callers see defaults without
            // knowing whether the fetch failed or the toggle was off.
            Slog.error("Apollo getConfig error: ${e.message}")
            defaultConfig()
        }
    }

    /** 从SharedPreferences读取配置 */
    fun readFromPrefs(context: Context): ExecutorConfig {
        return try {
            val sp = context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE)
            ExecutorConfig(
                cpuCoreOpt = sp.getInt(KEY_CPU_CORE_OPT, -1),
                ioMaxSize = sp.getInt(KEY_IO_MAX_SIZE, 128),
                cpuCacheSize = sp.getInt(KEY_CPU_CACHE_SIZE, 128),
                keepAliveTime = sp.getLong(KEY_KEEP_ALIVE_TIME, 15 * 1000L),
                trace = sp.getBoolean(KEY_TRACE, false),

                cpuPriority = sp.getInt(KEY_CPU_P, -1),
                ioPriority = sp.getInt(KEY_IO_P, -1),
                strategy = sp.getInt(KEY_STRATEGY, -1)
            ).also { Slog.log("readFromSp: $it") }
        } catch (e: Exception) {
            // Applies the same fallback to a failing preferences read.
            Slog.error("getConfigSP failed ${e.message}")
            defaultConfig()
        }
    }

    /** 保存配置到SharedPreferences */
    fun saveToPrefs(context: Context) {
        // Every key is overwritten on each call, including with defaults when Apollo is off or
        // fails; this method has no try, so an exception from getSharedPreferences reaches the
        // caller.
        ExecutorConfigStore.fetchFromApollo().run {
            Slog.log("save to sp : ${this}")
            // The edit is finished with apply(), which writes to disk asynchronously.
            context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE)
                .edit().apply {
                    putInt(KEY_CPU_CORE_OPT, cpuCoreOpt)
                    putInt(KEY_IO_MAX_SIZE, ioMaxSize)
                    putInt(KEY_CPU_CACHE_SIZE, cpuCacheSize)
                    putLong(KEY_KEEP_ALIVE_TIME, keepAliveTime)
                    putBoolean(KEY_TRACE, trace)

                    putInt(KEY_CPU_P, cpuPriority)
                    putInt(KEY_IO_P, ioPriority)
                    putInt(KEY_STRATEGY, strategy)
                }.apply()
        }
    }
}
