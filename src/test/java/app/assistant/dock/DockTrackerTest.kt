/*
 * Checks that DockTracker.trackSwitch records an hh_dri_dock_sw event carrying its three arguments
 * as page, dock_status and dock_status_sub, in that order.
 */
package app.assistant.dock

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.OmegaLog

@RunWith(RobolectricTestRunner::class)
class DockTrackerTest {

    @Test
    fun switchEventCarriesPageAndDockStates() {
        // Distinct values catch swapped arguments.
        DockTracker.trackSwitch("home", "docked", "none")
        val attrs = OmegaLog.lastAttrs("hh_dri_dock_sw")
        assertEquals("home", attrs.getString("page"))
        assertEquals("docked", attrs.getString("dock_status"))
        assertEquals("none", attrs.getString("dock_status_sub"))
    }
}
