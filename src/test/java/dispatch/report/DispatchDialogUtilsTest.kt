/*
 * Drives the dispatch dialog helpers on a real FragmentActivity. parseHookInfo turns the hook JSON
 * carried by a message into dialog info, showDialog adds a DialogFragment tagged "dialog_service",
 * and showPopDialog adds one tagged "dialog_view_0". Each lookup idles the main looper first,
 * because the fragment transactions are committed there and a lookup by tag would otherwise find
 * nothing. An info built from an empty string and a pop info without a title are not added, and
 * the pop dialog does not come back after the activity is recreated.
 */
package dispatch.report

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.peltelin.driver.R
import dmc.DmcMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DispatchDialogUtilsTest {

    /**
     * setup() takes the activity through create, start and resume, so its fragment manager accepts
     * the dialogs' commits.
     */
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = controller.get()

    private fun shown(tag: String): DialogFragment? {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
    }

    /**
     * Builds a message whose dispatch data carries the given text as hookInfo, the field that
     * parseHookInfo reads.
     */
    private fun hook(text: String?) = DmcMessage(1, DispatchDmcData.Data().apply { hookInfo = text })

    @Test
    fun aDialogWithoutButtonsGetsTheKnowButtonAndOneWithoutTitleIsNotShown() {
        DispatchDialogUtils.showDialog(activity, DialogServiceProvider.DialogInfo(""))
        assertNull(shown("dialog_service"))

        val info = DispatchDialogUtils.parseHookInfo(hook("""{"title": "Dispatch paused", "content": "Too many cancels"}"""))!!
        DispatchDialogUtils.showDialog(activity, info)
        val view = shown("dialog_service")!!.requireView()
        assertEquals("Dispatch paused", view.findViewById<TextView>(R.id.hh_dialog_title).text.toString())
        val button = view.findViewById<LinearLayout>(R.id.hh_dialog_buttons).getChildAt(0) as TextView
        assertEquals("Got it", button.text.toString())
        // The JSON had no buttons, yet the info ends up with one highlighted button of type 2,
        // shown as the first child of the button row with the text "Got it".
        assertTrue(info.button!![0].is_highlight)
        assertEquals(2, info.button!![0].type)
    }

    @Test
    fun hookInfoThatIsEmptyOrBrokenGivesNoDialog() {
        // Empty text and truncated JSON both give null rather than an exception.
        assertNull(DispatchDialogUtils.parseHookInfo(hook("")))
        assertNull(DispatchDialogUtils.parseHookInfo(hook("{\"title\": ")))
    }

    @Test
    fun aPopInfoWithATitleIsShown() {
        DispatchDialogUtils.showPopDialog(activity.supportFragmentManager, activity, DispatchDmcData.PopInfo())
        assertNull(shown("dialog_view_0"))
        DispatchDialogUtils.showPopDialog(activity.supportFragmentManager, activity,
            DispatchDmcData.PopInfo().apply { title = "New area open" })
        assertEquals("New area open",
            shown("dialog_view_0")!!.requireView().findViewById<TextView>(R.id.hh_dialog_title).text.toString())
        // The recreated activity's fragment manager holds no pop dialog, so it is not restored
        // with the activity.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("dialog_view_0"))
    }
}
