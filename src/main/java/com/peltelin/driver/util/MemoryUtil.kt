package com.peltelin.driver.util

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import app.util.AppContextHolder

/**
 * 内存状况：本应用占用的内存与系统的可用、总内存
 */
object MemoryUtil {

    /** This process's proportional set size, in KB. */
    @JvmStatic
    fun getAppUsedMemory(): Long {
        val info = Debug.MemoryInfo()
        Debug.getMemoryInfo(info)
        return info.totalPss.toLong()
    }

    /** The system's available memory, in bytes (0 before start). */
    @JvmStatic
    fun getAvailableMemory(): Long = systemInfo()?.availMem ?: 0

    /** The system's total memory, in bytes (0 before start). */
    @JvmStatic
    fun getTotalMemory(): Long = systemInfo()?.totalMem ?: 0

    private fun systemInfo(): ActivityManager.MemoryInfo? {
        val context = AppContextHolder.getAppContext() ?: return null
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return ActivityManager.MemoryInfo().also { manager.getMemoryInfo(it) }
    }
}
