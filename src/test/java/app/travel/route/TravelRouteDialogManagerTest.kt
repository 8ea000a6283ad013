/*
 * Runs a route query through TravelRouteDialogManager and waits for one of two outcomes: a
 * RouteDialogFragment showing on the activity, or a toast. The BackEndHost rule supplies the
 * answer, and the driver's position is placed before each test. The dialog is found by
 * RouteDialogFragment.TAG in the activity's support fragment manager, so the manager must add it
 * there under that tag for these checks to see it.
 */
package app.travel.route

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import dialog.RouteDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testutil.BackEndHost
import testutil.BackEndHost.Companion.idleUntil
import testutil.BackEndHost.Companion.placeDriverAt

/** The travel's route is queried from the back-end stand-in and shown as a dialog on the top activity. */
@RunWith(RobolectricTestRunner::class)
class TravelRouteDialogManagerTest {

    @get:Rule
    val host = BackEndHost()
    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        placeDriverAt(40.0800, 116.6000)
        // setup() takes the activity through create, start and resume, so it is the resumed
        // activity by the time a query shows its dialog.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }


    private fun waitFor(done: () -> Boolean) = idleUntil("an answer", 10_000, done)

    private fun shown() = activity.supportFragmentManager.findFragmentByTag(RouteDialogFragment.TAG) as RouteDialogFragment?

    @Test
    fun theRouteDialogShowsOnTheTopActivityOnce() {
        TravelRouteDialogManager.queryRouteAndShow("T1001")
        // The answer arrives asynchronously, so the test polls until the fragment reports showing
        // instead of asserting right after the call.
        waitFor { shown()?.isShowing == true }
        assertEquals("0 m left, about 0 min", shadowOf(shown()!!.dialog as android.app.AlertDialog).message)

        TravelRouteDialogManager.dismissDialog()
        // Dismissing a dialog fragment runs through a posted fragment transaction, so the main
        // looper is idled before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shown()?.isShowing == true)
    }

    @Test
    fun anErrorAnswerShowsItsToast() {
        TravelRouteDialogManager.queryRouteAndShow("T404")
        // An error answer produces no dialog, so the wait is on the latest toast instead.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("no such travel", ShadowToast.getTextOfLatestToast())
        // After an error, no fragment is added under the dialog's tag.
        assertEquals(null, shown())
    }
}
