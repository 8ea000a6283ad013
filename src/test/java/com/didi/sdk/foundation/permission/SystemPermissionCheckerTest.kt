/*
 * Checks SystemPermissionChecker against Robolectric's shadow application and activities. Checks
 * read the current grant state on every call. Requests go through a headless CheckFragment tagged
 * KfCheckFragment that reports one result per request code to a Permission.Callback. Queued checks
 * run at a later onStart, only after the app has returned to the foreground. Recorder turns
 * callbacks into "granted:code" or "denied:code" strings in arrival order, and the last test
 * checks that prompt texts come from the app's string resources.
 */
package com.didi.sdk.foundation.permission

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ForegroundState
import com.didi.sdk.business.api.Permission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SystemPermissionCheckerTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Collects callback results as strings in arrival order.
     */
    private class Recorder : Permission.Callback {
        val results = mutableListOf<String>()
        override fun onGranted(request: Permission.Request) { results += "granted:${request.requestCode}" }
        override fun onDenied(request: Permission.Request) { results += "denied:${request.requestCode}" }
    }

    @Test
    fun checksAskTheSystemEveryTime() {
        val camera = Manifest.permission.CAMERA
        val audio = Manifest.permission.RECORD_AUDIO
        // A null context still reads the grant state: false before the grant, true after.
        assertFalse(SystemPermissionChecker.checkPermission(null, camera))
        shadowOf(app).grantPermissions(camera)
        assertTrue(SystemPermissionChecker.checkPermission(null, camera))
        // Every permission in the array must be granted; an empty array yields true.
        assertFalse(SystemPermissionChecker.checkPermissions(app, arrayOf(camera, audio)))
        assertTrue(SystemPermissionChecker.checkPermissions(app, arrayOf()))
        shadowOf(app).denyPermissions(camera)
        assertFalse(SystemPermissionChecker.checkPermission(app, camera))
    }

    @Test
    fun requestGoesThroughTheHeadlessFragmentAndOnlyTheFirstResultCounts() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val recorder = Recorder()
        val request = Permission.Request(7, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        SystemPermissionChecker.requestPermission(activity, request, recorder)

        // The system's answer reaches the activity, which hands it to the headless fragment.
        val asked = shadowOf(activity).lastRequestedPermission
        // The system is asked for exactly the permissions in the request.
        assertEquals(request.string.toList(), asked.requestedPermissions.toList())
        // The denied answer passes through the activity; the later direct GRANTED call with code 7
        // is ignored, so only denied:7 is recorded.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        val fragment = activity.supportFragmentManager.findFragmentByTag("KfCheckFragment")
            as SystemPermissionChecker.CheckFragment
        fragment.onRequestPermissionsResult(7, request.string, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf("denied:7"), recorder.results)
        // The result is also logged under PermissionReporter with its code.
        assertTrue(ShadowLog.getLogsForTag("PermissionReporter").any { it.msg.contains("code=7") })

        SystemPermissionChecker.requestPermission(activity, Permission.Request(8, request.string), recorder)
        // A second request reuses the existing fragment instead of adding another.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is SystemPermissionChecker.CheckFragment })
        fragment.onRequestPermissionsResult(8, request.string, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf("denied:7", "granted:8"), recorder.results)
    }

    @Test
    fun queuedCheckRunsAtTheNextStartAfterReturningToForeground() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val recorder = Recorder()
        val location = Manifest.permission.ACCESS_FINE_LOCATION
        // Granting while stopped is seen at the next start after restart: granted:3, and a later
        // stop and start does not report it again.
        SystemPermissionChecker.queuePermission(controller.get(), Permission.Request(3, arrayOf(location)), recorder)

        controller.pause().stop()
        shadowOf(app).grantPermissions(location)
        controller.restart().start()
        assertEquals(listOf("granted:3"), recorder.results)
        controller.stop().start()
        assertEquals(listOf("granted:3"), recorder.results)
    }

    @Test
    fun foregroundStateIsOnlyTheRecheckTrigger() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Returns the activity's CheckFragment, adding it if absent.
        val fragment = SystemPermissionChecker.CheckFragment.getOrCreate(activity)
        val recorder = Recorder()
        fragment.queuePermissionCheck(Permission.Request(4, arrayOf(Manifest.permission.CAMERA)), recorder)
        // A start while in the background runs nothing; after FOREGROUND the next start checks the
        // camera, which is not granted, giving denied:4.
        fragment.onStateChanged(ForegroundState.BACKGROUND)
        fragment.onStart()
        assertTrue(recorder.results.isEmpty())
        fragment.onStateChanged(ForegroundState.FOREGROUND)
        fragment.onStart()
        assertEquals(listOf("denied:4"), recorder.results)
    }

    @Test
    fun promptTextsComeFromTheAppStrings() {
        assertEquals(app.getString(R.string.hh_camera_permission_tips_window_title),
            HHPermissionConstants.cameraPermissionWindowTitle())
        // The notification prompt content contains "Driver".
        assertTrue(HHPermissionConstants.notificationPermissionWindowContent().contains("Driver"))
        assertEquals(app.getString(R.string.kf_mic_permission_tips_dialog_title),
            KFPermissionConstants.micPermissionDialogTitle())
    }
}
