package testutil

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import backend.BackEnd
import com.didi.sdk.foundation.net.NetHostSetting
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A fresh back-end stand-in that the app's host setting points at, and waits for its answers.
 * As a test's rule it is stopped after the test.
 */
class BackEndHost : TestRule {

    val backEnd: BackEnd = BackEnd.start()

    init {
        NetHostSetting.use(RuntimeEnvironment.getApplication(), "test", listOf(backEnd.address()))
    }

    fun stop() = backEnd.stop()

    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() {
            try {
                base.evaluate()
            } finally {
                stop()
            }
        }
    }

    companion object {
        /** Puts the driver here: the system's last GPS fix, taken now. */
        @JvmStatic
        fun placeDriverAt(latitude: Double, longitude: Double) {
            val here = Location(LocationManager.GPS_PROVIDER)
            here.latitude = latitude
            here.longitude = longitude
            here.time = System.currentTimeMillis()
            val locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
            shadowOf(locations).simulateLocation(here)
        }

        /** Runs the main looper until [done] holds; fails after [timeoutMillis] (5 s unless given). */
        @JvmStatic
        @JvmOverloads
        fun idleUntil(what: String, timeoutMillis: Long = 5000, done: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMillis
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
                Thread.sleep(10)
            }
        }
    }
}
