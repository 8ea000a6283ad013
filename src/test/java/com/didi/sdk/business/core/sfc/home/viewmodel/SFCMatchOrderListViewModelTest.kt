/*
 * Checks SFCMatchOrderListViewModel and checkStriveOrderBlock against answers from the BackEndHost
 * back end. Before each test the driver is placed at fixed coordinates and a plain activity is set
 * up. Each test starts a load, waits through waitFor, then reads the LiveData, the LoadingApi
 * state or the latest toast.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import android.app.Activity
import com.didi.sdk.business.api.LoadingApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testutil.BackEndHost
import testutil.BackEndHost.Companion.idleUntil
import testutil.BackEndHost.Companion.placeDriverAt

/** Carpool home answers from the back-end stand-in reach the view model, or their toast. */
@RunWith(RobolectricTestRunner::class)
class SFCMatchOrderListViewModelTest {

    @get:Rule
    val host = BackEndHost()
    private val viewModel = SFCMatchOrderListViewModel()

    @Before
    fun start() {
        placeDriverAt(39.9903, 116.3004)
        Robolectric.buildActivity(Activity::class.java).setup()
    }


    /**
     * Passes 10_000 as idleUntil's limit instead of its default.
     */
    private fun waitFor(done: () -> Boolean) = idleUntil("an answer", 10_000, done)

    @Test
    fun areaCountiesAndOrderPagesReachTheViewModel() {
        viewModel.loadBusinessArea()
        waitFor { viewModel.getBusinessAreaLiveData().value != null }
        assertEquals("A11", viewModel.getBusinessAreaLiveData().value!!.areaId)
        // A successful answer leaves the loading dismissed.
        assertFalse(LoadingApi.getInstance().isShowing())

        viewModel.loadDestCounty("A11")
        waitFor { viewModel.getDestCountyLiveData().value != null }
        assertEquals(listOf("C110", "C111"), viewModel.getDestCountyLiveData().value!!.map { it.countyId })

        viewModel.loadOrderList(1)
        waitFor { viewModel.orderListLiveData.value != null }
        viewModel.loadOrderList(2)
        // Waiting for more than two items shows that page 2 is added to page 1 rather than
        // replacing it; the merged ids are S4001, S4002 and S4004.
        waitFor { viewModel.orderListLiveData.value!!.size > 2 }
        assertEquals(listOf("S4001", "S4002", "S4004"), viewModel.orderListLiveData.value!!.map { it.detail.orderId })
    }

    @Test
    fun errorAnswersShowTheirToastAndDismissTheLoading() {
        // An unknown area shows the back end's message as a toast, posts nothing to the LiveData
        // and still dismisses the loading.
        viewModel.loadDestCounty("nowhere")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("no such area", ShadowToast.getTextOfLatestToast())
        assertNull(viewModel.getDestCountyLiveData().value)
        assertFalse(LoadingApi.getInstance().isShowing())
    }

    @Test
    fun onlyAnOpenOrderCanBeTaken() = runBlocking {
        val results = mutableListOf<Boolean>()
        // S4001 can be taken and yields true; S4003 yields false with the "order has been taken"
        // toast; once the host stops, S4001 also yields false.
        checkStriveOrderBlock("S4001") { results.add(it) }
        waitFor { results.size == 1 }
        checkStriveOrderBlock("S4003") { results.add(it) }
        waitFor { results.size == 2 }
        assertEquals("order has been taken", ShadowToast.getTextOfLatestToast())
        host.stop()
        checkStriveOrderBlock("S4001") { results.add(it) }
        waitFor { results.size == 3 }
        assertEquals(listOf(true, false, false), results)
    }
}
