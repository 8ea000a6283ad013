/*
 * Builds a real pager with a tab strip in a FragmentActivity and checks the message box adapter.
 * There is one tab per TabInfo, and a red dot shows the count or is hidden at 0. Each tab has a
 * TabFragment page that loads its messages from the back end, served by the BackEndHost rule. Red
 * dot updates are matched to tabs by request id. Once a dot is hidden, a later positive count
 * leaves it hidden.
 */
package kj

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.business.core.msg.msgbox.view.tab.PagerSlidingTabStrip
import com.peltelin.driver.R
import ej.TabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.BackEndHost
import testutil.BackEndHost.Companion.idleUntil

/** The message box pager: its tabs, red dots and pages, the pages filled from the back end. */
@RunWith(RobolectricTestRunner::class)
class TabPagerAdapterTest {

    @get:Rule
    val host = BackEndHost()

    private fun tab(name: String, requestId: Int, dots: Int) = PagerInfo.TabInfo().apply {
        mTabName = name
        mTabRequestId = requestId
        mRedDotNumber = dots
    }

    private fun dot(adapter: TabPagerAdapter, position: Int) =
        adapter.getTabView(position)!!.findViewById<TextView>(R.id.tab_red_dot)

    @Test
    fun tabsShowTheirRedDotsAndPagesTheirTabsMessages() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pager = ViewPager(activity).apply { id = View.generateViewId() }
        val strip = PagerSlidingTabStrip(activity)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(strip)
            // -1 is MATCH_PARENT for the width, and the height is a fixed 800 px.
            addView(pager, LinearLayout.LayoutParams(-1, 800))
        })
        val adapter = TabPagerAdapter(activity, activity, activity.supportFragmentManager)
        adapter.setTabs(1, listOf(tab("Activities", 1, 4), tab("Notices", 2, 0)), null)
        pager.adapter = adapter
        strip.setViewPager(pager)
        // Idling commits the page fragments the adapter added and lets the strip build its tab
        // views.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, strip.tabCount)
        assertEquals("Notices", adapter.getPageTitle(1))
        assertEquals("4", dot(adapter, 0).text.toString())
        assertEquals(View.GONE, dot(adapter, 1).visibility)
        assertTrue(adapter.getTab(0)!!.attached)
        // Position 2 is past the two tabs and gives null instead of throwing.
        assertNull(adapter.getTab(2))

        // Activities drops to 0 and hides its dot, while the Notices entry carries request id 9,
        // which no tab has, so its 3 is not shown.
        adapter.updateRedDots(listOf(tab("Activities", 1, 0), tab("Notices", 9, 3)))
        assertEquals(View.GONE, dot(adapter, 0).visibility)
        assertEquals(View.GONE, dot(adapter, 1).visibility)
        adapter.updateRedDots(listOf(tab("Activities", 1, 7)))
        assertEquals(View.GONE, dot(adapter, 0).visibility)

        val page = activity.supportFragmentManager.fragments.filterIsInstance<TabFragment>().first { it.tabRequestId == 1 }
        assertEquals(1, page.targetTabId)
        // The messages arrive asynchronously, so the test waits until the page's layout holds its
        // first row.
        idleUntil("the tab's messages") { (page.view as LinearLayout).childCount > 0 }
        assertEquals("Weekly bonus 11", ((page.view as LinearLayout).getChildAt(0) as TextView).text.toString())
    }
}
