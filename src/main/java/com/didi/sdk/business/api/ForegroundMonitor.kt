/*
 * Tracks the app's activities through the lifecycle callbacks registered in init: the live
 * activities in creation order, the one resumed now, and a count of started ones. The count going
 * from 0 to 1 reports FOREGROUND, and its return to 0 reports BACKGROUND. Only real state changes
 * reach the listeners. Nothing is tracked until init runs, and calling init again resets every
 * field.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 前后台监听与页面栈：按已启动的 Activity 数判断应用在前台（[ForegroundState.FOREGROUND]）还是后台
 * （[ForegroundState.BACKGROUND]），状态变化时通知监听者。应用启动时 [init]
 */
class ForegroundMonitor private constructor() : Application.ActivityLifecycleCallbacks {

    private val listeners = CopyOnWriteArrayList<ForegroundState.ForegroundListener>()
    private val activities = CopyOnWriteArrayList<Activity>()
    private var startedCount = 0

    /** The last created activity still alive, or null. */
    val topActivity: Activity?
        get() = activities.lastOrNull()

    /** The activity resumed now, or null when none is. */
    var resumedActivity: Activity? = null
        private set

    var state: Int = ForegroundState.UNKNOWN
        private set

    /**
     * Starts tracking the application's activities afresh.
     */
    fun init(application: Application) {
        activities.clear()
        resumedActivity = null
        startedCount = 0
        state = ForegroundState.UNKNOWN
        // Unregistering first means a repeated init does not register this object twice, which
        // would count each start twice.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    fun addListener(listener: ForegroundState.ForegroundListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: ForegroundState.ForegroundListener) {
        listeners.remove(listener)
    }

    private fun changeState(newState: Int) {
        // Repeated values are swallowed, so two BACKGROUND transitions in a row notify listeners
        // once.
        if (state == newState) return
        state = newState
        for (listener in listeners) {
            listener.onStateChanged(newState)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // Starting a second activity while one is already started (count 1 to 2) changes nothing;
        // only the step from 0 to 1 reports FOREGROUND.
        startedCount++
        if (startedCount == 1) changeState(ForegroundState.FOREGROUND)
    }

    override fun onActivityStopped(activity: Activity) {
        // The guard keeps the count from going below zero when stops outnumber starts, for example
        // after init reset it. Reaching 0 reports BACKGROUND.
        if (startedCount > 0) startedCount--
        if (startedCount == 0) changeState(ForegroundState.BACKGROUND)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // Clears only when the paused activity is the recorded one, so a late pause of an older
        // activity leaves a newer resumed one in place.
        if (resumedActivity === activity) resumedActivity = null
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    companion object {
        private val INSTANCE = ForegroundMonitor()

        @JvmStatic
        fun getInstance(): ForegroundMonitor = INSTANCE
    }
}
