/*
 * Drives the order selector activity under Robolectric and checks its instant order list against
 * the data held by the BackEndHost rule. Each test opens the activity with open(), waits through
 * await until rows appear, then acts on buttons or on the page's request manager. It reads results
 * back from the rendered rows, the view model, the OmegaLog attributes and the back-end JSON.
 * Tests edit that JSON through BackEndData.of to steer the next answer, and host.stop() makes
 * later requests fail in transport.
 */
package com.didi.sdk.business.core.orderselector.view

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackEndData
import com.didi.sdk.business.core.carstatus.EndOffInterceptCallback
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.SetOnlineStatusResponse
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListFragment
import com.peltelin.driver.R
import orderrank.dialog.OrderSortTypeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testutil.BackEndHost
import testutil.BackEndHost.Companion.idleUntil
import testutil.OmegaLog

/** The launcher screen, the order hall, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderHallTest {

    @get:Rule
    val host = BackEndHost()

    /**
     * Builds the activity through its whole setup lifecycle and takes its
     * InstantOrderListFragment; single() throws if there is none or more than one, so adding a
     * second list fragment to the activity breaks every test here first.
     */
    private fun open(): Pair<OrderSelectorActivity, InstantOrderListFragment> {
        val activity = Robolectric.buildActivity(OrderSelectorActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<InstantOrderListFragment>().single()
        return activity to page
    }

    /**
     * Waits through idleUntil until condition holds, with "the order hall" as the label.
     */
    private fun await(condition: () -> Boolean) = idleUntil("the order hall", done = condition)

    /**
     * Route texts are read from the inflated rows in R.id.order_list in screen order, so
     * assertions see what is drawn rather than the model; an empty list yields an empty result.
     */
    private fun routes(page: InstantOrderListFragment): List<String> {
        val list = page.requireView().findViewById<LinearLayout>(R.id.order_list)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.order_route).text.toString() }
    }

    /**
     * Ids come from the view model's current orders; the !! fails if no list has been posted yet.
     */
    private fun oids(page: InstantOrderListFragment) = page.viewModel.orders.value!!.map { it.mOid }

    private fun stateText(page: InstantOrderListFragment) =
        page.requireView().findViewById<TextView>(R.id.state_text)

    @Test
    fun firstEntryShowsTheNearestOrdersAndMoreLoadsTheNextPage() {
        val (activity, page) = open()
        await { routes(page).isNotEmpty() }
        // The activity and the fragment must share one view model for the HH_SELECTOR tab, or
        // state set through one would not reach the other.
        assertSame(activity.viewModels[OrderTabType.HH_SELECTOR], page.viewModel)
        // The first page holds ten rows, and every order on first entry carries pull type 4.
        assertEquals(10, routes(page).size)
        assertEquals("Harbour Mall → University Hospital", routes(page)[0])
        assertTrue(page.viewModel.orders.value!!.all { it.mPullType == 4 })
        val more = page.requireView().findViewById<View>(R.id.load_more_btn)
        assertEquals(View.VISIBLE, more.visibility)

        // Load more appends the next page: 10 rows become 12, after which the more button is gone.
        more.performClick()
        await { routes(page).size == 12 }
        assertEquals(View.GONE, more.visibility)
    }

    @Test
    fun refreshAnErrorAnswerAndGoingOfflineShowTheErrorState() {
        val (_, page) = open()
        await { routes(page).isNotEmpty() }
        // Closing the hall in the back-end data makes the next refresh answer with the closed
        // state, which empties the list and shows the closed text; the refresh click is also
        // logged under hh_choose_order_refresh_ck.
        BackEndData.of(host.backEnd).getAsJsonObject("order_hall").addProperty("open", false)
        page.requireView().findViewById<View>(R.id.refresh_btn).performClick()
        await { routes(page).isEmpty() }
        assertTrue(stateText(page).text.startsWith("The order hall is closed"))
        assertNotNull(OmegaLog.lastAttrs("hh_choose_order_refresh_ck"))

        BackEndData.of(host.backEnd).getAsJsonObject("order_hall").addProperty("open", true)
        // Going offline (no order in service) empties the hall.
        BackEndData.of(host.backEnd).getAsJsonObject("driver").addProperty("serving_oid", "")
        // The positive action of type 1 intercept data takes the driver offline; the wait polls
        // the back end's is_online until it reads 0.
        EndOffInterceptCallback(SetOnlineStatusResponse.InterceptData().apply { type = 1 }).onPositive(null, null, null)
        await { BackEndData.of(host.backEnd).getAsJsonObject("driver").get("is_online").asInt == 0 }
        // An auto refresh while offline yields the go-online text and no rows.
        page.requestManager.requestOnAutoRefresh()
        await { stateText(page).text == "Go online to see orders" }
        assertTrue(routes(page).isEmpty())

        // With the host stopped, a pull refresh fails in transport and shows the network error
        // string instead of any back-end state.
        host.stop()
        page.requestManager.requestOnPullToRefresh()
        await { stateText(page).text == page.getString(R.string.hh_orderselector_net_error) }
    }

    @Test
    fun confirmingASortTypeRefetchesSortedAndCancelKeepsTheOldOne() {
        val (_, page) = open()
        await { routes(page).isNotEmpty() }

        // The dialog is shown through a fragment transaction, so the main looper must idle before
        // it can be found by tag.
        page.showSortTypes()
        shadowOf(Looper.getMainLooper()).idle()
        var dialog = page.childFragmentManager.findFragmentByTag("orderRankDialog") as OrderSortTypeDialog
        dialog.pickerViews!![0].scrollToIndex(1)
        dialog.contentView.findViewById<View>(R.id.cancelBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Scrolling the picker to index 1 and then cancelling leaves the sort type at 0.
        assertEquals(0, page.viewModel.sortType)

        page.showSortTypes()
        shadowOf(Looper.getMainLooper()).idle()
        dialog = page.childFragmentManager.findFragmentByTag("orderRankDialog") as OrderSortTypeDialog
        // The reopened dialog starts at the view model's sort type, not at the cancelled pick.
        assertEquals(0, dialog.getSelectedIndices()[0])
        dialog.pickerViews!![0].scrollToIndex(1)
        dialog.contentView.findViewById<View>(R.id.confirmBtn).performClick()
        // Confirming refetches the list sorted; the first row changes once the answer arrives, and
        // the back end has received sort type 1.
        await { routes(page).firstOrNull() == "Museum Road → Airport Terminal 2" }
        assertEquals(1, page.viewModel.sortType)
        assertEquals("Highest fare first", OmegaLog.lastAttrs("hh_choose_order_sort_confirm_ck").getString("sort_name"))
        assertEquals(1, BackEndData.of(host.backEnd).getAsJsonObject("order_hall").get("sort_type").asInt)
    }

    @Test
    fun aGrabbedOrderLeavesTheListAndAFailedGrabRefetches() {
        val (_, page) = open()
        await { routes(page).isNotEmpty() }
        val list = page.requireView().findViewById<LinearLayout>(R.id.order_list)
        // Row 0 is H3004; a successful grab drops it from the list, shows the success toast, logs
        // its id and marks it taken in the back-end data.
        list.getChildAt(0).findViewById<View>(R.id.grab_btn).performClick()
        await { "H3004" !in oids(page) }
        assertEquals(page.getString(R.string.hh_orderselector_grab_success), ShadowToast.getTextOfLatestToast())
        assertEquals("H3004", OmegaLog.lastAttrs("hh_choose_order_card_pick_ck").getString("order_id"))
        assertEquals("taken", BackEndData.of(host.backEnd).getAsJsonArray("orders")
            .map { it.asJsonObject }.first { it.get("oid").asString == "H3004" }.get("status").asString)
        // More orders after the grab: every open order shows once.
        page.requireView().findViewById<View>(R.id.load_more_btn).performClick()
        // Worked count: 10 rows minus the grabbed one leaves 9, and the next page adds 2 to reach
        // 11; the set check then proves each order still open shows exactly once, with no
        // duplicate and none missing.
        await { routes(page).size == 11 }
        assertEquals(BackEndData.of(host.backEnd).getAsJsonArray("orders").map { it.asJsonObject }
            .filter { it.get("status").asString == "open" }.map { it.get("oid").asString }.toSet(), oids(page).toSet())

        // H3012: mutual selection, and its passenger declines.
        val declined = oids(page).indexOf("H3012")
        // A grab of H3012 fails with the passenger declining; the failed grab refetches the first
        // page, so the list returns to 10 rows and H3012 is still among them.
        list.getChildAt(declined).findViewById<View>(R.id.grab_btn).performClick()
        await { ShadowToast.getTextOfLatestToast() == "the passenger declined" }
        // Both conditions are needed: the row count alone can read 10 before the grab has ended.
        await { !page.requestManager.isStriving() && routes(page).size == 10 }
        assertTrue("H3012" in oids(page))
    }
}
