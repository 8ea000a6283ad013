/*
 * Tests the online-status flow around CarStatusManager. This covers the start-off and end-off
 * callbacks that ask the back end to change status, CarStateFlavor's handling of a get-status
 * answer, and the dialog listeners that route button clicks to a DialogCallback, to a WebActivity
 * url, or only to a dismiss. Results are read from the shared singletons CarStatusManager,
 * LocationReportBusinessService and OnlineStateBusinessService, and from broadcasts captured by
 * the application shadow. Each test starts with the manager set offline so that state from an
 * earlier test does not carry over. Steps that wait on the back end are awaited with idleUntil
 * before any assertion.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.GetOnlineStatusResponse
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.SetOnlineStatusResponse
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.foundation.hybrid.view.WebActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testutil.BackEndHost
import testutil.BackEndHost.Companion.idleUntil

/** Going online and offline, and the buttons of the online-status dialogs. */
@RunWith(RobolectricTestRunner::class)
class CarStatusTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    @get:Rule
    val host = BackEndHost()
    /**
     * Records which DialogCallback button fired, in order; tests compare the whole list to show
     * each click reached the callback exactly once or not at all.
     */
    private val calls = mutableListOf<String>()
    private val callback = object : DialogServiceProvider.DialogCallback<Any> {
        override fun onPositive(buttonName: String?, buttonArg: Any?, id: String?) {
            calls += "positive"
        }

        override fun onNegative(buttonName: String?, buttonArg: Any?, id: String?) {
            calls += "negative"
        }
    }

    @Before
    fun start() {
        CarStatusManager.getInstance().setOnline(false)
    }


    /**
     * Only the newest broadcast is inspected, so tests compare the broadcast count when they need
     * to show that a step sent nothing.
     */
    private fun lastBroadcast(): Intent = shadowOf(app).broadcastIntents.last()

    @Test
    fun goingOnlineAppliesTheServersStatusAndGoingOfflineIsHeldBackWhileAnOrderIsServed() {
        // Confirming start-off goes online through the back end. On success the car status code
        // becomes 9999, a start-off success broadcast goes out with recordProtocolFlag 1, and the
        // online-state service also reports online.
        StartOffInterceptCallback().onPositive(null, null, null)
        idleUntil("online") { CarStatusManager.getInstance().isOnline() }
        assertEquals(9999, LocationReportBusinessService.getInstance().carStatusCode)
        assertEquals("action_start_off_success", lastBroadcast().action)
        assertEquals(1, lastBroadcast().getIntExtra("recordProtocolFlag", -1))
        assertTrue(OnlineStateBusinessService.getInstance().isOnline())

        // An intercept of type 1 makes the end-off confirmation stop at a toast instead of going
        // offline, so the manager is still online afterwards.
        val intercept = SetOnlineStatusResponse.InterceptData().apply { type = 1 }
        EndOffInterceptCallback(intercept).onPositive(null, null, null)
        idleUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "an order is in service" }
        assertTrue(CarStatusManager.getInstance().isOnline())
    }

    @Test
    fun theOnlineAnswerSetsOfflineOrForcesItAndIgnoresFailures() {
        // An answer with empty data sets the driver offline, sets car status 10000 and sends a
        // car-status-off broadcast.
        val answer = GetOnlineStatusResponse().apply { data = GetOnlineStatusResponse.Data() }
        CarStateFlavor.handleGetOnlineResponse(answer)
        assertFalse(CarStatusManager.getInstance().isOnline())
        assertEquals(10000, LocationReportBusinessService.getInstance().carStatusCode)
        assertEquals("action_car_status_off", lastBroadcast().action)

        CarStatusManager.getInstance().setOnline(true)
        val sent = shadowOf(app).broadcastIntents.size
        // With needOffline at 1 the manager is forced offline with lastChangeReason 99 and sends
        // no broadcast, shown by the unchanged count.
        answer.data!!.needOffline = 1
        CarStateFlavor.handleGetOnlineResponse(answer)
        assertFalse(CarStatusManager.getInstance().isOnline())
        assertEquals(99, CarStatusManager.getInstance().lastChangeReason)
        assertEquals(sent, shadowOf(app).broadcastIntents.size)

        CarStatusManager.getInstance().setOnline(true)
        // A nonzero errno makes the handler return null and leave the online state untouched.
        assertNull(CarStateFlavor.handleGetOnlineResponse(GetOnlineStatusResponse().apply { errno = 5 }))
        assertTrue(CarStatusManager.getInstance().isOnline())

        CarStateFlavor.notifyRecordPermission()
        assertEquals(1, AudioRecordService.getInstance().recordPermission)
    }

    @Test
    fun alertAndSystemDialogButtonsCallBackOpenTheirPageAndClose() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = KfDialog(activity).setTexts("Offline", "Why", "Appeal", "OK")
        val appeal = DialogServiceProvider.DialogInfo.DialogButtonInfo().apply { url = "https://h5.driver.example/appeal" }
        // The first button info serves the confirm button and the last serves cancel, as this
        // setup and the next one show; cancel here calls back negative, opens the appeal url and
        // closes.
        dialog.listener = AlertInterceptDialogListener(null, callback, activity, dialog, appeal)
        dialog.show()
        dialog.cancelButton.performClick()
        assertEquals(listOf("negative"), calls)
        assertEquals(appeal.url, shadowOf(activity).nextStartedActivity.getStringExtra(WebActivity.EXTRA_URL))
        assertFalse(dialog.isShowing)

        dialog.show()
        // With no info on the confirm side, the click neither calls back nor starts an activity;
        // it only closes the dialog.
        dialog.confirmButton.performClick()
        assertEquals(1, calls.size)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(dialog.isShowing)

        dialog.listener = AlertInterceptDialogListener(appeal, callback, activity, dialog, null)
        dialog.show()
        dialog.confirmButton.performClick()
        assertEquals(listOf("negative", "positive"), calls)
        assertEquals(appeal.url, shadowOf(activity).nextStartedActivity.getStringExtra(WebActivity.EXTRA_URL))

        // The system listener calls back positive on confirm even with an empty button info, and
        // starts nothing because that info has no url.
        dialog.listener = SystemInterceptDialogListener(DialogServiceProvider.DialogInfo.DialogButtonInfo(), callback, activity, dialog)
        dialog.show()
        dialog.confirmButton.performClick()
        assertEquals(listOf("negative", "positive", "positive"), calls)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun oldDialogsOpenTheSideTheirButtonNames() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = KfDialog(activity)
        val data = SetOnlineStatusResponse.SetOnlineStatusData().apply {
            left_url = "https://h5.driver.example/left"
            right_url = "https://h5.driver.example/right"
        }
        // The old intercept listener opens right_url on cancel and left_url on confirm, and works
        // without the dialog having been shown.
        dialog.listener = OldInterceptDialogListener(data, dialog, activity)
        dialog.cancelButton.performClick()
        assertEquals(data.right_url, shadowOf(activity).nextStartedActivity.getStringExtra(WebActivity.EXTRA_URL))
        dialog.confirmButton.performClick()
        assertEquals(data.left_url, shadowOf(activity).nextStartedActivity.getStringExtra(WebActivity.EXTRA_URL))

        // With true and an activity, confirm opens right_url and closes the dialog; with false and
        // a null activity it only closes it.
        dialog.listener = OldInfoDialogListener(true, data, activity, dialog)
        dialog.show()
        dialog.confirmButton.performClick()
        assertEquals(data.right_url, shadowOf(activity).nextStartedActivity.getStringExtra(WebActivity.EXTRA_URL))
        assertFalse(dialog.isShowing)

        dialog.listener = OldInfoDialogListener(false, data, null, dialog)
        dialog.show()
        dialog.confirmButton.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun endOffDialogClosesOnEitherButtonAndTripEndActionsBroadcast() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val other = EndOffInterceptCallback(SetOnlineStatusResponse.InterceptData().apply { type = 2 })
        // The dialog from EndOffInterveneDialog closes on confirm; a second one closes when the
        // callback's onNegative is called directly, so the callback reaches the dialog it was
        // shown with.
        EndOffInterveneDialog.show(activity, DialogServiceProvider.DialogInfo("Hold on", "An order is in service"), other)
        val shown = ShadowDialog.getLatestDialog() as KfDialog
        shown.confirmButton.performClick()
        assertFalse(shown.isShowing)

        EndOffInterveneDialog.show(activity, DialogServiceProvider.DialogInfo("Hold on"), other)
        other.onNegative(null, null, null)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        val listener = InterceptViewActionListener()
        // With first argument 2, onAction broadcasts a finish-trip-end-page action: 4 gives the
        // plain action and 1 gives the resume-countdown one. First argument 1 sends no broadcast,
        // as the unchanged count shows.
        listener.onAction(2, 4, null)
        assertEquals("action_finish_trip_end_page", lastBroadcast().action)
        listener.onAction(2, 1, null)
        assertEquals("action_finish_trip_end_page_resume_countdown", lastBroadcast().action)
        val sent = shadowOf(app).broadcastIntents.size
        listener.onAction(1, 1, null)
        assertEquals(sent, shadowOf(app).broadcastIntents.size)
    }
}
