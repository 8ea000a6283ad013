/*
 * Covers three helpers under Robolectric. MemoryDetectManager logs a periodic memory event.
 * NotificationPermissionHelper requests POST_NOTIFICATIONS and keeps quiet for thirty days after a
 * denial. VirtualPhoneHelper confirms before dialing a number it fetches from the back end served
 * by the BackEndHost rule. Memory events are counted in the "Omega" log tag and read with
 * OmegaLog. The timer is stopped after every test so that its schedule does not run into the next
 * one.
 */
package com.peltelin.driver.util

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.StorageProvider
import com.didi.sdk.business.view.dialog.KfDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import testutil.BackEndHost
import testutil.BackEndHost.Companion.idleUntil
import testutil.OmegaLog
import java.time.Duration

/** The driver app's helpers: memory reports, the notification prompt and calling the passenger. */
@RunWith(RobolectricTestRunner::class)
class DriverUtilitiesTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    @get:Rule
    val host = BackEndHost()

    @After
    fun stop() {
        MemoryDetectManager.stopTimer()
    }

    /**
     * Counts the lines logged under the "Omega" tag that contain the memory event name.
     */
    private fun memoryReports() = ShadowLog.getLogsForTag("Omega").count { it.msg.contains("tech_hh_app_memory_state_bt") }

    @Test
    fun theMemoryStateIsReportedEachIntervalWhileTheTimerRuns() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // After 61 s exactly one report exists, and the next 60 s add one more. After stopTimer, a
        // further 120 s add none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(1, memoryReports())
        val attrs = OmegaLog.lastAttrs("tech_hh_app_memory_state_bt")!!
        // The report names the activity in front by its canonical class name.
        assertEquals(activity.javaClass.canonicalName, attrs.getString("current_page_name"))
        assertTrue(attrs.has("total_mem"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals(2, memoryReports())

        MemoryDetectManager.stopTimer()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120))
        assertEquals(2, memoryReports())
    }

    @Test
    @Config(sdk = [35])
    fun theNotificationPromptIsAskedOnceAndNotAgainForThirtyDaysAfterADenial() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // This first check runs before any activity exists, and nothing is requested even after
        // one is created.
        NotificationPermissionHelper.checkNotificationPermission()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertNull(shadowOf(activity).lastRequestedPermission)

        NotificationPermissionHelper.checkNotificationPermission()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        // A denial stores its wall-clock time under notification_local_time in
        // permission_storage_control. The check right after it requests nothing, so
        // lastRequestedPermission is still the same object.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val denied = StorageProvider.getInstance().getStorage("permission_storage_control").getLong("notification_local_time", 0)
        assertTrue(denied > 0)

        NotificationPermissionHelper.checkNotificationPermission()
        assertSame(asked, shadowOf(activity).lastRequestedPermission)

        StorageProvider.getInstance().getStorage("permission_storage_control")
            .putLong("notification_local_time", denied - 31L * 24 * 3_600_000)
        NotificationPermissionHelper.checkNotificationPermission()
        assertNotSame(asked, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun callingThePassengerAsksBeforeDialingTheProtectedNumber() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        VirtualPhoneHelper.requestVirtualPhone(activity, "O2001")
        // A dialog is showing at once; idleUntil then waits until the latest dialog is the
        // KfDialog that carries the number.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        idleUntil("the confirm dialog") { ShadowDialog.getLatestDialog() is KfDialog }
        val confirm = ShadowDialog.getLatestDialog() as KfDialog
        assertEquals("Call the passenger", confirm.titleView.text.toString())
        assertEquals("17000001234", confirm.contentView.text.toString())
        // Cancelling dismisses the dialog and starts no activity.
        confirm.cancelButton.performClick()
        assertFalse(confirm.isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)

        VirtualPhoneHelper.requestVirtualPhone(activity, "O2001")
        // Each request shows a new KfDialog, so the wait also requires it to be a different object
        // from the first.
        idleUntil("the second confirm dialog") { ShadowDialog.getLatestDialog() !== confirm && ShadowDialog.getLatestDialog() is KfDialog }
        (ShadowDialog.getLatestDialog() as KfDialog).confirmButton.performClick()
        // Confirming starts ACTION_DIAL with a tel: URI, which is recorded on the application's
        // shadow.
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:17000001234", dial.dataString)

        VirtualPhoneHelper.requestVirtualPhone(activity, "O2002")
        // For order O2002 no number comes back, and the refusal appears as a toast.
        idleUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "no protected number for this order" }
    }
}
