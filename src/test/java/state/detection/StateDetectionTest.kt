/*
 * Binds state-detection items, state-confirmation items and the permission overlay in one
 * Robolectric activity and checks views, started activities, toasts and OmegaLog events. Rows are
 * built with row(), which creates and binds a holder directly from the MultiTypeAdapter under a
 * FrameLayout parent, with no RecyclerView. The activity controller is kept so a test can drive
 * pause and resume. The confirmation row reports only when the page resumes after its tap, and
 * only once.
 */
package state.detection

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.keyreport.permission.Permisssion
import fl.StateItems
import me.drakeet.multitype.MultiTypeAdapter
import model.DetectionInfo
import model.StateDetectionModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import permissiondesc.PermissionView
import pl.StateItemBinder
import state.detection.ui.SolidItemAdapter
import state.detection.ui.StrokeItemAdapter
import testutil.OmegaLog
import uiutil.ClickThrottle

/** The state-detection rows, the state confirmation rows and the permission explanation overlay. */
@RunWith(RobolectricTestRunner::class)
class StateDetectionTest {

    init {
        // The click throttle is app-wide: a tap of an earlier test less than a second ago would
        // drop this test's first tap.
        uiutil.ClickThrottle.lastClickTime = 0
    }

    /**
     * The controller is kept, not just the activity, so the confirmation test can pause and resume
     * the page.
     */
    private val controller = Robolectric.buildActivity(Activity::class.java).setup()
    private val activity: Activity = controller.get()

    private fun row(adapter: MultiTypeAdapter, position: Int): View {
        // A FrameLayout parent lets the row inflate with layout parameters, as it would in a list.
        val holder = adapter.createViewHolder(FrameLayout(activity), adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    private fun View.text(id: Int): TextView = findViewById(id)!!

    @Test
    fun detectionRowsShowAButtonOnlyWithTextAndItsLinkOpens() {
        val adapter = MultiTypeAdapter()
        // The linker picks the binder per item: type 1 goes to SolidItemAdapter, any other type to
        // StrokeItemAdapter, so the rows are solid, stroke and stroke.
        adapter.register(DetectionInfo.Item::class.java).to(SolidItemAdapter(activity), StrokeItemAdapter(activity))
            .withClassLinker { _, item -> if (item.type == 1) SolidItemAdapter::class.java else StrokeItemAdapter::class.java }
        adapter.items = listOf(
            DetectionInfo.Item(1, "GPS", "Location is off", DetectionInfo.Action("Turn on", "driver://settings/gps")),
            DetectionInfo.Item(2, "Network", "Weak {signal}", DetectionInfo.Action("Retry", "")),
            DetectionInfo.Item(3, "Battery", "Fine", null)
        )
        val solid = row(adapter, 0)
        assertEquals(View.VISIBLE, solid.text(R.id.tv_button).visibility)
        solid.text(R.id.tv_button).performClick()
        // The action's link is started as an activity intent carrying that data string.
        assertEquals("driver://settings/gps", shadowOf(activity).nextStartedActivity.dataString)
        assertEquals("Turn on", OmegaLog.lastAttrs("hh_state_detect_item_ck")!!.getString("bt_txt"))

        val stroke = row(adapter, 1)
        // The braces in "Weak {signal}" are removed from the shown content.
        assertEquals("Weak signal", stroke.text(R.id.tv_content).text.toString())
        stroke.text(R.id.tv_button).performClick()
        // An empty link starts nothing, though the click is still tracked.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(2, OmegaLog.lastAttrs("hh_state_detect_item_ck")!!.getInt("type"))

        // An item without an action hides its button.
        assertEquals(View.GONE, row(adapter, 2).text(R.id.tv_button).visibility)
        // Binding a row logs a show event, and the last one belongs to the type 3 row just bound.
        assertEquals(3, OmegaLog.lastAttrs("hh_state_detect_item_sw")!!.getInt("type"))

        val models = MultiTypeAdapter()
        models.register(StateDetectionModel.Item::class.java, StateDetectionAdapter())
        models.items = listOf(StateDetectionModel.Item(7, "Camera", "Blocked", null))
        val model = row(models, 0)
        assertEquals("Blocked", model.text(R.id.tv_content).text.toString())
        model.text(R.id.tv_button).performClick()
        // A StateDetectionModel item without an action reports an empty button text.
        assertEquals("", OmegaLog.lastAttrs("hh_state_detect_item_ck")!!.getString("bt_txt"))
    }

    @Test
    fun aConfirmedStateIsReportedWhenThePageResumes() {
        val confirmed = mutableListOf<Int>()
        val adapter = MultiTypeAdapter()
        adapter.register(StateItems.Item::class.java, StateItemBinder { confirmed += it })
        adapter.items = listOf(StateItems.Item(4, "Face check", 1_700_000_000_000, StateItems.Action("Done")))
        val item = row(adapter, 0)
        assertEquals("Face check", item.text(R.id.title).text.toString())
        ClickThrottle.lastClickTime = 0
        item.text(R.id.action).performClick()
        // The tap alone reports nothing; the confirmation waits for the page to come back.
        assertEquals(emptyList<Int>(), confirmed)
        assertEquals("Done", OmegaLog.lastAttrs("hh_state_detect_item_ck")!!.getString("bt_txt"))

        // Pausing and resuming reports the tapped state once and shows the success toast.
        controller.pause().resume()
        assertEquals(1, confirmed.size)
        assertEquals(activity.getString(R.string.hh_state_detection_new_state_detect_message_notify_success), ShadowToast.getTextOfLatestToast())
        controller.pause().resume()
        // A second resume does not report the same state again.
        assertEquals(1, confirmed.size)
    }

    @Test
    fun thePermissionOverlayExplainsOnePermissionUntilDismissed() {
        val decor = activity.window.decorView as ViewGroup
        val before = decor.childCount
        PermissionView.showPermission(activity, Permisssion.CAMERA)
        // Showing adds exactly one overlay view to the decor view.
        assertEquals(before + 1, decor.childCount)
        val overlay = decor.getChildAt(before)
        assertEquals(activity.getString(com.didi.sdk.keyreport.R.string.map_permission_camera_title),
            overlay.text(com.didi.sdk.keyreport.R.id.permission_name).text.toString())
        // dismiss() removes the overlay again, restoring the original child count.
        PermissionView.dismiss()
        assertEquals(before, decor.childCount)

        // An empty description adds no overlay.
        PermissionView.showPermissionText(activity, "Microphone", "")
        assertEquals(before, decor.childCount)
        // An application context, which has no window, adds nothing to the activity.
        PermissionView.showPermission(activity.applicationContext, Permisssion.CONTACT)
        assertEquals(before, decor.childCount)
    }
}
