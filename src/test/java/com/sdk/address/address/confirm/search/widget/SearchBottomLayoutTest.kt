/*
 * Drives SearchBottomLayout's guide card from hidden to shown and back to hidden, logging every
 * Listener call as a string. The final assertion checks the whole sequence. The card first
 * confirms the pin's own POI, and after a pick it confirms the POI picked from its list.
 */
package com.sdk.address.address.confirm.search.widget

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.sdk.address.R
import com.sdk.address.address.confirm.search.card.SearchConfirmBottomGuideLayout
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The search-confirm bottom card: shown with the pin's address, a POI picked, the destination confirmed. */
@RunWith(RobolectricTestRunner::class)
class SearchBottomLayoutTest {

    private fun poi(id: String, name: String) = RpcPoi(RpcPoiBaseInfo().apply { poi_id = id; displayname = name })

    @Test
    fun theCardConfirmsThePinsAddressOrThePoiPicked() {
        val events = mutableListOf<String>()
        val layout = SearchBottomLayout(RuntimeEnvironment.getApplication())
        layout.setOnDestinationBottomLayoutListener(object : SearchBottomLayout.Listener {
            override fun onItemClick(poi: RpcPoi?) { events += "item ${poi?.base_info?.poi_id}" }
            override fun onConfirm(poi: RpcPoi?) { events += "confirm ${poi?.base_info?.poi_id}" }
            override fun onOffsetChanged(offset: Float) { events += "offset $offset" }
            override fun onBottomCardStateChanged(oldState: Int, newState: Int, cardHeight: Int) {
                events += "state $oldState>$newState"
            }
        })
        val card = layout.findViewById<View>(R.id.search_guide_confirm_layout)
        assertEquals(View.GONE, card.visibility)

        // Showing the card reports a hidden-to-shown state change and offset 1.0, and names the
        // pin's POI.
        layout.showBottomGuide(false, CommonAddressResult(poi("P1", "Pin"), arrayListOf(poi("P2", "Mall"), poi("P3", "Gate"))))
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals("Pin", layout.findViewById<TextView>(R.id.confirm_guide_name).text.toString())
        assertTrue(layout.guideBestViewCardHeight > 0)
        val confirm = layout.findViewById<View>(R.id.confirm_guide_destination)
        // Confirming before any pick sends the pin's POI P1. Picking child 1 sends P3, and the
        // next confirm sends P3 as well.
        confirm.performClick()
        (layout.findViewById<ViewGroup>(R.id.confirm_guide_pois).getChildAt(1)).performClick()
        confirm.performClick()
        // When the card is shown again with no POI, the confirm view stays disabled even after
        // setConfirmButtonClickableAndEnable(true).
        layout.showBottomGuide(true, CommonAddressResult(null, null))
        layout.setConfirmButtonClickableAndEnable(true)
        assertFalse(confirm.isEnabled)
        layout.hideBottomGuide()
        assertEquals(View.GONE, card.visibility)

        // After the last confirm, only a shown-to-dragging state change and offset 0.0 follow, and
        // no event names the hidden state.
        assertEquals(listOf("state ${SearchConfirmBottomGuideLayout.STATE_HIDDEN}>${SearchConfirmBottomGuideLayout.STATE_SHOWN}",
            "offset 1.0", "confirm P1", "item P3", "confirm P3",
            "state ${SearchConfirmBottomGuideLayout.STATE_SHOWN}>${SearchConfirmBottomGuideLayout.STATE_DRAGGING}", "offset 0.0"), events)
    }
}
