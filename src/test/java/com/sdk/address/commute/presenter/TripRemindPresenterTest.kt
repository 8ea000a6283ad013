/*
 * Runs TripRemindPresenter against the back end served by the BackEndHost rule, using a View
 * object that appends each call to calls as a string. awaitCalls idles until at least a given
 * number of calls have arrived, for up to 10 s. Each block therefore clears the list, acts, and
 * then checks exactly the calls it expects.
 */
package com.sdk.address.commute.presenter

import app.poi.UserInfoProvider
import com.sdk.poibase.AddressParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testutil.BackEndHost
import testutil.BackEndHost.Companion.idleUntil
import testutil.OmegaLog

/** The trip-reminder settings load and change the commute info on the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class TripRemindPresenterTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val host = BackEndHost()
    private val calls = mutableListOf<String>()

    private val view = object : TripRemindContract.View {
        override val isActivityInvalid = false
        override fun setWorkTime(time: String) { calls += "work $time" }
        override fun setHomeTime(time: String) { calls += "home $time" }
        override fun setTripMessageTips(open: Boolean) { calls += "tips $open" }
        override fun showCommuteInfo(show: Boolean) { calls += "show $show" }
        override fun setLoading(loading: Boolean) { calls += "loading" }
        override fun hideLoading() { calls += "loaded" }
    }

    private fun presenter(uid: String) = TripRemindPresenter(view, app, AddressParam<Any, Any>().apply {
        getUserInfoCallback = object : UserInfoProvider {
            override fun getToken() = "t"
            override fun getUid() = uid
            override fun getPhone() = "p"
        }
    })

    private fun awaitCalls(count: Int) = idleUntil("$count calls", 10_000) { calls.size >= count }

    @Test
    fun commuteInfoIsLoadedAndEachChangeSavedBeforeItIsShown() {
        val presenter = presenter("D1")
        presenter.loadCommuteInfo()
        awaitCalls(4)
        // For uid D1 the back end returns 08:30, 18:00 and tips on, and the view is told to show
        // the info.
        assertEquals(listOf("work 08:30", "home 18:00", "tips true", "show true"), calls)

        calls.clear()
        // The calls whose old and new values match, or whose new value is empty, produce no view
        // calls. Only the change from 08:30 to 09:15 shows loading, saves, and then sets the new
        // time.
        presenter.updateWorkTime("08:30", "08:30")
        presenter.updateHomeTime("18:00", "")
        presenter.updateWorkTime("08:30", "09:15")
        awaitCalls(3)
        assertEquals(listOf("loading", "loaded", "work 09:15"), calls)

        calls.clear()
        presenter.updateTripMessageTips(false)
        awaitCalls(3)
        assertEquals(listOf("loading", "loaded", "tips false"), calls)
        // The switch event logs tips off as 0, together with the work time saved just before.
        val event = OmegaLog.lastAttrs("commute_push_switch_ck")!!
        assertEquals(0, event.getInt("switch"))
        assertEquals("09:15", event.getString("work_info"))
    }

    @Test
    fun failuresHideTheInfoOrToastWhy() {
        // An unknown uid leads only to the commute info being hidden.
        presenter("nobody").loadCommuteInfo()
        awaitCalls(1)
        assertEquals(listOf("show false"), calls)

        calls.clear()
        // A save of 25:00 ends in the generic error toast.
        presenter("D1").updateHomeTime("18:00", "25:00")
        awaitCalls(2)
        assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast())

        calls.clear()
        // With the back end stopped, the save fails as a network error. Loading still ends, the
        // toast says why, and the home time is never set.
        host.stop()
        presenter("D1").updateHomeTime("18:00", "19:00")
        awaitCalls(2)
        assertEquals(listOf("loading", "loaded"), calls)
        assertEquals("Network error, please try again", ShadowToast.getTextOfLatestToast())
        assertTrue(calls.none { it.startsWith("home") })
    }
}
