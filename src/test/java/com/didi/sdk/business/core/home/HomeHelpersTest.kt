/*
 * Tests two home-page helpers. PrivilegeItemViewBinder, bound through a MultiTypeAdapter, removes
 * the braces from a subtitle and colours the marked text. On click it passes the item to its
 * lambda and opens the item's url in WebActivity when it has one. HomeTrackUtil records error-card
 * events with the online state read from CarStatusManager when each event is made. resolvePageName
 * names a fragment by its page-name argument, by its known class, or as unknown.
 */
package com.didi.sdk.business.core.home

import android.app.Activity
import android.os.Bundle
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.BusinessPageApi
import com.didi.sdk.business.core.carstatus.CarStatusManager
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse.PrivilegeGroup.PrivilegeItem
import com.didi.sdk.business.core.home.orderboom.viewholder.PrivilegeItemViewBinder
import com.didi.sdk.business.core.home.util.HomeTrackUtil
import com.didi.sdk.foundation.hybrid.view.WebActivity
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sidepage.HomeSidePageFragment
import testutil.OmegaLog

/** The home page's privilege rows and its tracking. */
@RunWith(RobolectricTestRunner::class)
class HomeHelpersTest {

    @Test
    fun aPrivilegeRowHighlightsItsTextsAndOpensItsPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clicked = mutableListOf<PrivilegeItem>()
        val adapter = MultiTypeAdapter()
        // The lambda receives every clicked item, including rows without a url.
        adapter.register(PrivilegeItem::class.java, PrivilegeItemViewBinder { clicked += it })
        // Braces mark the highlighted parts: the subtitle "Up to {3} orders" is shown as "Up to 3
        // orders" carrying exactly one colour span.
        val page = PrivilegeItem("Priority", "Up to {3} orders", "Until {Friday}", "https://h5.driver.example/privilege")
        adapter.items = listOf(page, PrivilegeItem("Plain", "no marks", null, null))
        val parent = FrameLayout(activity)

        // Both items use the one registered binder, so the same holder is rebound to the second
        // item further down.
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        val subtitle = holder.itemView.findViewById<TextView>(R.id.subtitle)!!
        assertEquals("Up to 3 orders", subtitle.text.toString())
        val span = (subtitle.text as Spanned).getSpans(0, subtitle.text.length, ForegroundColorSpan::class.java).single()
        assertEquals(activity.getColor(R.color.color_FA6528), span.foregroundColor)
        holder.itemView.performClick()
        assertEquals(listOf(page), clicked)
        assertEquals(page.url, shadowOf(activity).nextStartedActivity.getStringExtra(WebActivity.EXTRA_URL))

        // The plain row has a null url, so its click still reaches the lambda but starts no
        // activity.
        adapter.bindViewHolder(holder, 1)
        holder.itemView.performClick()
        assertEquals(2, clicked.size)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun errorCardEventsCarryTheOnlineStateAndPagesAreNamedByTheirModule() {
        // dri_status is 1 while online and 0 after setOnline(false), so each event reads the state
        // at the time it is made.
        CarStatusManager.getInstance().setOnline(true)
        HomeTrackUtil.trackHomeErrorCardClick(1, 2, "Fix", "D1", "GPS off")
        val attrs = OmegaLog.lastAttrs("hh_home_error_card_ck")!!
        assertEquals(1, attrs.getInt("dri_status"))
        assertEquals("Fix", attrs.getString("bt_txt"))
        CarStatusManager.getInstance().setOnline(false)
        HomeTrackUtil.trackHomeErrorCardShow(1, 2, "D1", "GPS off")
        assertEquals(0, OmegaLog.lastAttrs("hh_home_error_card_sw")!!.getInt("dri_status"))

        // HomeSidePageFragment maps to home_side_page, a plain or null fragment to unknown, and a
        // KEY_PAGE_NAME argument supplies the name directly.
        assertEquals("home_side_page", HomeTrackUtil.resolvePageName(HomeSidePageFragment()))
        assertEquals("unknown", HomeTrackUtil.resolvePageName(Fragment()))
        assertEquals("unknown", HomeTrackUtil.resolvePageName(null))
        val named = Fragment().apply { arguments = Bundle().apply { putString(BusinessPageApi.KEY_PAGE_NAME, "wallet") } }
        assertEquals("wallet", HomeTrackUtil.resolvePageName(named))
    }
}
