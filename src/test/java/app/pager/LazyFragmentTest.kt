/*
 * Checks LazyFragment's lazy loading. loadData runs once, when the page is first both visible and
 * has its view. refreshData runs on each later return to visible, and if the view is missing it
 * waits until the view is back. Page records these calls in order so each test can compare the
 * whole sequence.
 */
package app.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LazyFragmentTest {

    class Page : LazyFragment() {
        val calls = mutableListOf<String>()
        /**
         * A bare FrameLayout is enough as content view.
         */
        override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View = FrameLayout(inflater.context)
        override fun loadData() {
            calls.add("load")
        }
        override fun refreshData() {
            calls.add("refresh")
        }
    }

    /** A page made visible before its view exists, as a pager does with its first page, then added. */
    @Suppress("DEPRECATION")
    private fun visiblePageAdded(): Page {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = Page()
        page.userVisibleHint = true
        // commitNow runs the add at once, so the view exists and the first load has been recorded
        // when this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    @Test
    @Suppress("DEPRECATION")
    fun loadsOnceWhenFirstVisibleThenRefreshes() {
        val page = visiblePageAdded()
        assertEquals(listOf("load"), page.calls)

        // Hiding and then showing the page again calls refreshData, not loadData.
        page.userVisibleHint = false
        page.userVisibleHint = true
        assertEquals(listOf("load", "refresh"), page.calls)
    }

    @Test
    @Suppress("DEPRECATION")
    fun aPageShownWithoutItsViewRefreshesOnceTheViewIsBack() {
        val page = visiblePageAdded()
        val fragments = page.parentFragmentManager
        page.userVisibleHint = false
        // Detaching destroys the view. Showing the page while it is detached records nothing, and
        // the refresh comes only once attach creates the view again.
        fragments.beginTransaction().detach(page).commitNow()
        page.userVisibleHint = true
        assertEquals(listOf("load"), page.calls)
        fragments.beginTransaction().attach(page).commitNow()
        assertEquals(listOf("load", "refresh"), page.calls)
    }
}
