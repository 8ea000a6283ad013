/*
 * Drives the message-centre view model against the local back end from the BackEndHost rule. It
 * checks the list, the tab red-dot counts and the load-more state the model publishes. Each load
 * binds params, then waits for a change in the load-more state, since every answer ends by setting
 * it. The second test stops the host to reach the cached-page and hidden load-more fall-backs.
 */
package msglist

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import params.MsgParams
import params.ParamsManager
import testutil.BackEndHost
import testutil.BackEndHost.Companion.idleUntil

/** The message centre list's state from the back end's pages, and its fall-backs. */
@RunWith(RobolectricTestRunner::class)
class MsgViewModelTest {

    @get:Rule
    val host = BackEndHost()
    private val model = MsgViewModel()

    /**
     * Counts load-more updates; load compares it before and after binding to know an answer has
     * arrived.
     */
    private var moreStates = 0

    /** Loads with these params and waits for the load-more state that each answer ends with. */
    private fun load(params: MsgParams, manager: ParamsManager = ParamsManager(params)): ParamsManager {
        // The counting observer is added once per model, on the first load, so repeated loads
        // don't stack observers.
        if (!model.moreType.hasObservers()) model.moreType.observeForever { moreStates++ }
        val before = moreStates
        model.bindParams(manager, params)
        idleUntil("an answer") { moreStates != before }
        return manager
    }

    @Test
    fun aFullPageShowsLoadMoreAndTheNextPageIsAppended() {
        // Page 1 of tab 1 is a full page of ten items, which shows load-more. The first title is
        // the one asserted below, and the tabs carry red dots 4 and 0.
        val manager = load(MsgParams(tabType = 1, refreshType = 0, pageNumber = 1))
        assertEquals(10, model.homeMsgList.value!!.size)
        assertEquals("Weekly bonus 11", model.homeMsgList.value!![0].mTitle)
        assertTrue(model.homeMsgList.value!!.all { it.msgTabType == 1 })
        assertEquals(MsgViewModel.LOAD_MORE_STATE, model.moreType.value)
        assertEquals(listOf(4, 0), model.tabs.value!!.map { it.mRedDotNumber })

        // Refresh type 1 with page 2 appends the next page's single item, making 11. That page
        // ends with the no-more state, and the manager's page number stays 2.
        manager.params.refreshType = 1
        manager.params.pageNumber = 2
        load(manager.params, manager)
        assertEquals(11, model.homeMsgList.value!!.size)
        assertEquals(MsgViewModel.NO_MORE_STATE, model.moreType.value)
        assertEquals(2, manager.params.pageNumber)
    }

    @Test
    fun aFailedRefreshShowsTheCachedPageElseHidesLoadMore() {
        // This load with refresh type 2 succeeds while the host is up, so a new model with the
        // same params can read the page back after the host stops.
        load(MsgParams(tabType = 1, refreshType = 2, pageNumber = 1))
        host.stop()
        val cached = MsgViewModel()
        cached.bindParams(ParamsManager(MsgParams(1, 2, 1)), MsgParams(1, 2, 1))
        idleUntil("the cached page") { cached.homeMsgList.value != null }
        assertEquals(10, cached.homeMsgList.value!!.size)

        // No answer and no cache to fall back on (refresh type 0): load-more hides.
        load(MsgParams(tabType = 1, refreshType = 0, pageNumber = 1))
        assertEquals(MsgViewModel.HIDE_MORE_STATE, model.moreType.value)
    }
}
