/*
 * Attaches a JVMTI agent to the running app and exposes a few native queries through one shared
 * NativeLib instance. init checks device support (API 28 to 34, arm64-v8a), loads the native
 * library and calls attachAgent. attachAgent wraps Debug.attachJvmtiAgent between hackRelease,
 * which turns on JDWP and Java debuggable state, and resetHack, which turns them off in a finally
 * block. Separately, attachInit and detachListener form a start/stop pair around the native
 * listener, guarded by startTiListener.
 */
package jvmti

import android.content.Context
import android.os.Build
import android.os.Debug
import com.didi.tools.jvmti.NativeLib
import com.didi.tools.jvmti.enum_.RuntimeDebugState
import com.didi.tools.jvmti.exception.JvmTiEnvFailException
import stats.Stats
import agent.AgentInit
import util.DeviceSupport
import util.Logs
import device.DeviceInfo

// Attaches the JVMTI agent. While attaching, the runtime is temporarily
// made debuggable and the debug state is reset afterwards.
object JvmTiCore {

    private const val TAG = "jvmti"

    private const val SUPPORT_ABI = "arm64-v8a"

    /**
     * Passed as the agent path to Debug.attachJvmtiAgent; System.loadLibrary("jvmtiapm") resolves
     * to this same file name.
     */
    private const val LIB_NAME = "libjvmtiapm.so"

    // Whether the JVMTI agent has been attached
    var jvmTiEnable = false

    // Whether the runtime is currently made debuggable
    private var isHack = false

    /**
     * Set by attachInit and cleared by detachListener, so attachRelease runs at most once per
     * attachInit.
     */
    private var startTiListener = false

    private val jvmtiLib = NativeLib()

    /**
     * Does nothing unless hackRelease completed, so attachAgent can call it from finally even when
     * hackRelease threw.
     */
    private fun resetHack() {
        if (isHack) {
            jvmtiLib.setJdwpAllow(false)
            jvmtiLib.setJavaDebuggable(false, RuntimeDebugState.KNonJavaDebuggable.ordinal)
            isHack = false
            Logs.logger().info(TAG, "resetHack")
        }
    }


    fun collectLoadedClasses(list: MutableList<String>) {
        jvmtiLib.getLoadedClasses(list)
    }

    /**
     * 初始化
     */
    fun init(context: Context) {
        Logs.logger().info(TAG, "JVMTI core init start...")

        // 初始化触发器
        AgentInit.instance.init(context)

        // 判断设备是否支持
        if (DeviceSupport.isDeviceSupported(
                28,
                34,
                SUPPORT_ABI,
                context
            )
        ) {
            System.loadLibrary("jvmtiapm")

            // 使用jvmti注入agent
            attachAgent(LIB_NAME, javaClass.classLoader!!)

            // Reached only if attachAgent returned normally; a JvmTiEnvFailException from
            // hackRelease leaves this false and skips the stats report.
            jvmTiEnable = true

            // 上报jvmti使用信息
            Stats.instance.report(
                mapOf(
                    "jvmti_state" to "enable"
                )
            )
        }
    }

    /**
     * 初始化，开始监听
     */
    fun attachInit() {
        jvmtiLib.attachInit()
        startTiListener = true
    }

    private fun hackRelease() {
        val resultCode4JdwpAllow = jvmtiLib.setJdwpAllow(true)
        val resultCode4Debuggable = jvmtiLib.setJavaDebuggable(
            true, RuntimeDebugState.KJavaDebuggableAtInit.ordinal
        )
        // Example: JDWP returns 0 but debuggable returns nonzero, so JDWP is switched back off
        // before throwing. If JDWP itself failed, nothing is reverted. isHack stays false either
        // way.
        if (resultCode4JdwpAllow != 0 || resultCode4Debuggable != 0) {
            if (resultCode4JdwpAllow == 0) jvmtiLib.setJdwpAllow(false)
            throw JvmTiEnvFailException(
                DeviceInfo.brand(), DeviceInfo.model(), DeviceInfo.manufacturer(), DeviceInfo.version()
            )
        }
        isHack = true
        Logs.logger().info(TAG, "hackRelease")
    }

    /**
     * 结束监听响应
     */
    fun detachListener() {
        // A second call without a new attachInit only logs.
        if (startTiListener) {
            jvmtiLib.attachRelease()
            startTiListener = false
        } else {
            Logs.logger().info(TAG, "TiListener has been removed already!")
        }
    }

    /**
     * Get the thread call stack through jvmti.
     *
     * @param thread
     * @return Jvm format stack
     */
    fun getStackTrace(thread: Thread, maxCount: Int): String {
        val stackTrace = jvmtiLib.getStackTrace(thread, maxCount)
        // Logs the whole stack text on every call.
        Logs.logger().info(TAG, "getStackTrace\r\n$stackTrace")
        return stackTrace
    }

    private fun attachAgent(agentPath: String, classLoader: ClassLoader) {
        // Debug.attachJvmtiAgent exists only from API 28 (P); below that the method only logs a
        // warning and returns normally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Logs.logger().info(TAG, "package Release need hack")
            hackRelease()
            try {
                Debug.attachJvmtiAgent(agentPath, null, classLoader)
            } finally {
                resetHack()
            }
        } else {
            Logs.logger().warn(
                TAG,
                "The current system version does not support jvmti! Do nothing..."
            )
        }
    }
}
