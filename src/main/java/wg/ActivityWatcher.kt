/*
 * Only holds the pause and resume listener that ActivityTracker notifies.
 */
package wg

import android.app.Activity

/**
 * 页面前后台变化的监听
 */
class ActivityWatcher {

    interface ActivityListener {
        fun onActivityPaused(activity: Activity?)

        fun onActivityResumed(activity: Activity?)
    }
}
