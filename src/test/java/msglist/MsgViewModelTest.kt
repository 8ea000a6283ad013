package msglist

import android.os.Looper
import backend.BackEnd
import com.didi.sdk.foundation.net.NetHostSetting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import params.MsgParams
import params.ParamsManager

/** The message centre list's state from the back end's pages, and its fall-backs. */
@RunWith(RobolectricTestRunner::class)
class MsgViewModelTest {

    private lateinit var backEnd: BackEnd
    private val model = MsgViewModel()

    @Before
    fun startBackEnd() {
        backEnd = BackEnd.start()
        NetHostSetting.use(RuntimeEnvironment.getApplication(), "test", listOf(backEnd.address()))
    }

    @After
    fun stopBackEnd() {
        backEnd.stop()
    }

    private var moreStates = 0

    /** Loads with these params and waits for the load-more state that each answer ends with. */
    private fun load(params: MsgParams, manager: ParamsManager = ParamsManager(params)): ParamsManager {
        if (!model.moreType.hasObservers()) model.moreType.observeForever { moreStates++ }
        val before = moreStates
        model.bindParams(manager, params)
        val end = System.currentTimeMillis() + 5000
        while (moreStates == before) {
            assertTrue("no answer", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return manager
    }

    @Test
    fun aFullPageShowsLoadMoreAndTheNextPageIsAppended() {
        val manager = load(MsgParams(tabType = 1, refreshType = 0, pageNumber = 1))
        assertEquals(10, model.homeMsgList.value!!.size)
        assertEquals("Weekly bonus 11", model.homeMsgList.value!![0].mTitle)
        assertTrue(model.homeMsgList.value!!.all { it.msgTabType == 1 })
        assertEquals(MsgViewModel.LOAD_MORE_STATE, model.moreType.value)
        assertEquals(listOf(4, 0), model.tabs.value!!.map { it.mRedDotNumber })

        manager.params.refreshType = 1
        manager.params.pageNumber = 2
        load(manager.params, manager)
        assertEquals(11, model.homeMsgList.value!!.size)
        assertEquals(MsgViewModel.NO_MORE_STATE, model.moreType.value)
        assertEquals(2, manager.params.pageNumber)
    }

    @Test
    fun aFailedRefreshShowsTheCachedPageElseHidesLoadMore() {
        load(MsgParams(tabType = 1, refreshType = 2, pageNumber = 1))
        backEnd.stop()
        val cached = MsgViewModel()
        cached.bindParams(ParamsManager(MsgParams(1, 2, 1)), MsgParams(1, 2, 1))
        val end = System.currentTimeMillis() + 5000
        while (cached.homeMsgList.value == null) {
            assertTrue(System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(10, cached.homeMsgList.value!!.size)

        // No answer and no cache to fall back on (refresh type 0): load-more hides.
        load(MsgParams(tabType = 1, refreshType = 0, pageNumber = 1))
        assertEquals(MsgViewModel.HIDE_MORE_STATE, model.moreType.value)
    }
}
