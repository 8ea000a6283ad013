/*
 * Checks that a message item display event keeps the page but leaves out statistics_content when
 * the content passed is null.
 */
package pj

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.OmegaLog

@RunWith(RobolectricTestRunner::class)
class StatisticsTest {
    @Test
    fun aMessageItemEventLeavesOutWhatIsMissing() {
        Statistics.track("msg_center", null)
        val attrs = OmegaLog.lastAttrs("hh_msg_item_sw")
        assertEquals("msg_center", attrs.getString("page"))
        assertFalse(attrs.has("statistics_content"))
    }
}
