/*
 * Brings the app's task back to the foreground. Each entry point reads the top activity from
 * AppInfo and stops with a log line when there is none. Otherwise it asks ActivityManager to move
 * that activity's task to the front with MOVE_TASK_WITH_HOME. bringToFrontIfBackground first
 * checks whether the app is in the foreground, then reuses bringActivityToFront with the
 * application context.
 */
package com.didi.sdk.foundation.tools

import android.app.ActivityManager
import android.content.Context

import com.didi.sdk.business.api.LogService
import com.didi.sdk.tools.utils.AppStateUtil
import com.peltelin.driver.util.SystemServiceUtil

class ActivityUtil {

    companion object {
        /**
         * 拉起app页面
         *
         * @param context
         */
        @JvmStatic
        fun bringActivityToFront(context: Context) {
            val topActivity = AppInfo.getTopActivity()
            // With no top activity there is no task id to move, so the call returns here and does
            // nothing else.
            if (topActivity == null) {
                LogService.getLogger().log("bringActivityToFront fail")
                return
            }

            // Any exception from the service lookup, the cast or moveTaskToFront is logged and
            // swallowed, so callers never see a failure.
            try {
                val am = SystemServiceUtil.getSystemService(context.applicationContext, Context.ACTIVITY_SERVICE) as ActivityManager
                am.moveTaskToFront(topActivity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                LogService.getLogger().logWithTag(
                    "AppUtil", "failed to bringActivityToFront. ", e
                )
            }
        }

        @JvmStatic
        fun bringTopActivityToFront() {
            val topActivity = AppInfo.getTopActivity()
            if (topActivity == null) {
                AppInfo.logError("bringActivityToFront fail")
                return
            }

            try {
                val am = SystemServiceUtil.getSystemService(AppInfo.getAppContext(), Context.ACTIVITY_SERVICE) as ActivityManager
                am.moveTaskToFront(topActivity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                AppInfo.logError(
                    "AppUtil failed to bringActivityToFront. ", e
                )
            }
        }

        /**
         * 应用不在前台时拉起页面
         */
        @JvmStatic
        fun bringToFrontIfBackground() {
            val context = AppInfo.getAppContext()
            // The task is moved only when the foreground check reports false, so a visible app is
            // left alone.
            if (!AppStateUtil.ForegroundChecker.Companion.isForeground(context)) {
                bringActivityToFront(context)
            }
        }
    }
}
