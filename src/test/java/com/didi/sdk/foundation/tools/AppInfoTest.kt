/*
 * Checks under Robolectric what app start-up leaves behind: a version log line, host details read
 * from the app's own package, and the order-selector page as launcher. It also checks how the top
 * and foreground activities follow pages through their lifecycle. Bringing the app to the front
 * logs a failure only while no activity is on top. The main-thread helper runs immediate work at
 * once, while posted and delayed work wait for the looper and removed messages are dropped.
 */
package com.didi.sdk.foundation.tools

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.util.MainThread2
import com.didi.sdk.business.core.orderselector.view.OrderSelectorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppInfoTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun startLogsVersion() {
        assertTrue(ShadowLog.getLogsForTag("V_INFO").any { it.msg.startsWith("v1:") })
    }

    @Test
    fun hostInfoComesFromTheAppsOwnPackage() {
        assertEquals(app.packageName, AppInfo.getPackageName())
        assertEquals("Driver", AppInfo.getAppName())
        assertSame(app, AppInfo.getApplication())
        // The version code must match the package manager's longVersionCode for the app's own
        // package.
        assertEquals(app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode, AppInfo.getVersionCode())
        assertEquals(OrderSelectorActivity::class.java, AppInfo.getLauncherPageClass())
        assertEquals(OrderSelectorActivity::class.java, AppInfo.getInnerLauncherPageClass())
    }

    @Test
    fun topAndForegroundActivityFollowThePages() {
        assertNull(AppInfo.getTopActivity())
        val first = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val second = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The most recently set-up and resumed activity is both the top and the foreground
        // activity.
        assertSame(second.get(), AppInfo.getTopActivity())
        assertSame(second.get(), AppInfo.getForegroundActivity())
        second.pause()
        // Pausing alone clears the foreground activity; top passes back to the first page only
        // once the second is destroyed.
        assertNull(AppInfo.getForegroundActivity())
        second.stop().destroy()
        assertSame(first.get(), AppInfo.getTopActivity())
    }

    @Test
    fun bringToFrontNeedsATopActivity() {
        // No activity exists yet, so there is no top activity and the call logs
        // "bringActivityToFront fail" under SdkLog.
        ActivityUtil.bringActivityToFront(app)
        assertTrue(ShadowLog.getLogsForTag("SdkLog").any { it.msg == "bringActivityToFront fail" })

        ShadowLog.clear()
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        ActivityUtil.bringActivityToFront(app)
        assertFalse(ShadowLog.getLogsForTag("SdkLog").any { it.msg == "bringActivityToFront fail" })
        assertTrue(ShadowLog.getLogsForTag("AppUtil").isEmpty())
        page.pause().stop()
        // With the page stopped, bringToFrontIfBackground must log nothing under either tag.
        ActivityUtil.bringToFrontIfBackground()
        assertTrue(ShadowLog.getLogsForTag("SdkLog").isEmpty())
        assertTrue(ShadowLog.getLogsForTag("AppUtil").isEmpty())
    }

    @Test
    fun mainThreadPostingAndCancelling() {
        val ran = mutableListOf<String>()
        MainThread2.post { ran += "post" }
        // Two delayed messages with what codes 5 and 6; removeMessages(6) cancels only the second.
        MainThread2.sendDelayed(5, { ran += "what5" }, 100)
        MainThread2.sendDelayed(6, { ran += "what6" }, 100)
        MainThread2.removeMessages(6)
        MainThread2.runOrPost { ran += "now" }
        // Only runOrPost's block has run so far; post and sendDelayed wait for the main looper.
        assertEquals(listOf("now"), ran)
        // Advancing 150 ms passes the 100 ms delay, so the posted block and then what5 run, and
        // what6 never does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        assertEquals(listOf("now", "post", "what5"), ran)
    }
}
