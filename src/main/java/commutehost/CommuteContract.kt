/*
 * What a CommuteContainer may call on its host: the activity and its fragment manager, page start,
 * finish and progress, and a backup-server result that names the container it came from.
 */
package commutehost

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.sdk.address.commute.container.CommuteContainer

/** The commute pages' host activity, as its containers see it. */
interface CommuteContract {
    interface HostActivity {
        val activity: FragmentActivity
        val supportFragmentManager: FragmentManager
        fun onPageStart()
        fun onPageFinish()
        fun showProgress(cancelable: Boolean)
        fun notifyBackupServer(container: CommuteContainer, success: Boolean)
    }
}
