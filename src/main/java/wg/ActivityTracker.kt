/*
 * Singleton that registers itself as the Application's lifecycle callbacks on the first register
 * call. It forwards only pause and resume to its listeners and ignores the other lifecycle events.
 */
package wg

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.util.AppContextHolder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 把应用内页面的暂停/恢复转告已登记的 [ActivityWatcher.ActivityListener]；第一次登记时开始监听
 */
class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * Copy-on-write, so dispatch iterates a snapshot and a listener may unregister itself while it
     * is being notified.
     */
    private val listeners = CopyOnWriteArrayList<ActivityWatcher.ActivityListener>()
    private var watching = false

    fun register(listener: ActivityWatcher.ActivityListener) {
        // The lock makes concurrent first registrations hook the Application only once.
        // Unregistering the last listener leaves the hook in place.
        synchronized(this) {
            if (!watching) {
                (AppContextHolder.getAppContext() as? Application)?.registerActivityLifecycleCallbacks(this)
                watching = true
            }
        }
        // addIfAbsent keeps a listener that is registered twice from being notified twice.
        listeners.addIfAbsent(listener)
    }

    fun unregister(listener: ActivityWatcher.ActivityListener) {
        listeners.remove(listener)
    }

    override fun onActivityResumed(activity: Activity) = listeners.forEach { it.onActivityResumed(activity) }

    override fun onActivityPaused(activity: Activity) = listeners.forEach { it.onActivityPaused(activity) }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val INSTANCE = ActivityTracker()

        @JvmStatic
        fun instance(): ActivityTracker = INSTANCE
    }
}
