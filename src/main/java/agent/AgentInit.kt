/*
 * A single shared instance keeps the application context for later readers; init replaces any
 * earlier value and logs that triggers are ready.
 */
package agent

import android.content.Context
import util.Logs

/**
 * JVMTI 代理的触发器初始化：记下应用上下文
 */
class AgentInit private constructor() {

    @Volatile
    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
        Logs.logger().info("jvmti", "agent triggers ready")
    }

    companion object {
        @JvmField
        val instance = AgentInit()
    }
}
