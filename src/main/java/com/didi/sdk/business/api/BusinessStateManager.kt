/*
 * Readiness comes only from the foreground monitor: true exactly while some activity sits between
 * resume and pause.
 */
package com.didi.sdk.business.api

/**
 * 业务状态：应用已启动且有页面在前台时即就绪，可以打扰用户（如申请权限）
 */
class BusinessStateManager private constructor() {

    fun isReady(): Boolean = ForegroundMonitor.getInstance().resumedActivity != null

    companion object {
        private val INSTANCE = BusinessStateManager()

        @JvmStatic
        fun getInstance(): BusinessStateManager = INSTANCE
    }
}
