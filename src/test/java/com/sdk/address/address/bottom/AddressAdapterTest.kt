/*
 * Binds AddressAdapter rows by hand and clicks them, recording each AddressActionListener call as
 * a string. The listener's onReportWrong calls back onRemoved, which is how a reported row leaves
 * the adapter, while a delete click removes its row without that callback. A second setData call
 * with other flags checks that the tag and delete views are hidden.
 */
package com.sdk.address.address.bottom

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.sdk.address.R
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.recsug.RpcRecSug
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Address rows: pick, delete (the row goes) and report wrong (the listener removes the row). */
@RunWith(RobolectricTestRunner::class)
class AddressAdapterTest {

    /**
     * The tag list is built only when a tag name is given, so poi_tag stays null for untagged
     * POIs.
     */
    private fun poi(id: String, name: String, tag: String? = null) = RpcPoi(RpcPoiBaseInfo().apply {
        poi_id = id
        displayname = name
        address = "$name Rd"
        poi_tag = tag?.let { arrayListOf(RpcPoiBaseInfo.PoiTag().apply { this.name = it }) }
    })

    @Test
    fun rowsPickDeleteAndReportTheirPoi() {
        val events = mutableListOf<String>()
        val listener = object : AddressActionListener {
            override fun onAddressClick(isRec: Boolean, address: RpcPoi, trackParameterForChild: RpcRecSug.TrackParam?, position: Int, subIndex: Int) {
                events += "click ${address.base_info.poi_id} $position"
            }

            override fun onDeleteAddress(address: RpcPoi) {
                events += "delete ${address.base_info.poi_id}"
            }

            override fun onReportWrong(address: RpcPoi, callback: AddressCallback?) {
                events += "report ${address.base_info.poi_id}"
                callback?.onRemoved(address)
            }
        }
        val adapter = AddressAdapter()
        adapter.setData(true, arrayListOf(poi("A", "Alpha", "Gate"), poi("B", "Beta"), poi("C", "Gamma")),
            null, null, false, true, true, listener)
        val parent = FrameLayout(RuntimeEnvironment.getApplication())

        val first = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(first, 0)
        assertEquals("Alpha", first.itemView.findViewById<TextView>(R.id.poi_item_name)!!.text.toString())
        assertEquals(View.VISIBLE, first.itemView.findViewById<View>(R.id.poi_item_tag)!!.visibility)
        // Clicking the row passes its POI and position to the listener, giving "click A 0".
        first.itemView.performClick()

        val second = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(second, 1)
        assertEquals(View.GONE, second.itemView.findViewById<View>(R.id.poi_item_tag)!!.visibility)
        second.itemView.findViewById<View>(R.id.poi_item_delete)!!.performClick()
        // The delete click both notifies the listener and drops B, leaving two rows.
        assertEquals(2, adapter.itemCount)

        // After B is removed, position 1 holds C, so rebinding the same holder makes the report
        // click act on C.
        adapter.onBindViewHolder(second, 1)
        second.itemView.findViewById<View>(R.id.poi_item_report_wrong)!!.performClick()
        assertEquals(1, adapter.itemCount)
        // A POI no longer listed is not removed twice.
        adapter.removeAddress(poi("B", "Beta"))
        assertEquals(1, adapter.itemCount)
        assertEquals(listOf("click A 0", "delete B", "report C"), events)

        // With these flags the tag is hidden even though Delta has one, and so is the delete
        // button.
        adapter.setData(false, arrayListOf(poi("D", "Delta", "Mall")), null, null, true, false, false, listener)
        adapter.onBindViewHolder(first, 0)
        assertEquals(View.GONE, first.itemView.findViewById<View>(R.id.poi_item_tag)!!.visibility)
        assertEquals(View.GONE, first.itemView.findViewById<View>(R.id.poi_item_delete)!!.visibility)
    }
}
