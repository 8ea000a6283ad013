/*
 * Tracks the last resumed activity through lifecycle callbacks on one registered application. The
 * reference is weak, so the activity can still be collected, and it is cleared when that activity
 * is destroyed.
 */
package com.didiglobal.watermark.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/** Keeps the activity last resumed (the top one) while it lives; topActivity and getTopActivity read it. */
object TopActivityLifecycleManager : Application.ActivityLifecycleCallbacks {
    private var top: WeakReference<Activity>? = null
    private var application: Application? = null

    fun register(application: Application) {
        // Registering the same application again does nothing, so callbacks are never added twice.
        // A different application replaces the earlier registration.
        if (this.application !== application) {
            this.application?.unregisterActivityLifecycleCallbacks(this)
            this.application = application
            application.registerActivityLifecycleCallbacks(this)
        }
    }

    fun getTopActivity(): Activity? = top?.get()

    fun topActivity(): Activity? = getTopActivity()

    override fun onActivityResumed(activity: Activity) {
        top = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears only when the destroyed activity is the tracked one, so destroying an activity
        // below the top leaves top unchanged.
        if (top?.get() === activity) top = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
