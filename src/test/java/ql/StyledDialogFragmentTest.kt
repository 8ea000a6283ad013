/*
 * Shows dialogs in a Robolectric FragmentActivity, checks their views, then recreates the activity
 * to see each dialog gone. The styled dialog enlarges the icon to 150 dp square and the title to
 * 18 sp. The dialog service builds the common dialog and first passes its info to each registered
 * listener. When the info has no icon or content, those views are hidden.
 */
package ql

import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogListeners
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.R
import com.didi.sdk.foundation.tools.AppInfo
import com.didi.sdk.tools.widgets.KfTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StyledDialogFragmentTest {

    /**
     * setup() takes the activity to resumed so dialogs can be shown at once; the same controller
     * is recreated later in each test.
     */
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = controller.get()

    @Test
    fun enlargesIconAndTitle() {
        val info = DialogServiceProvider.DialogInfo("Checked", "All states normal", android.R.drawable.ic_dialog_info)
        val dialog = StyledDialogFragment(info)
        // showNow commits immediately, so requireView works on the next line.
        dialog.showNow(activity.supportFragmentManager, "styled")

        val root = dialog.requireView()
        val icon = root.findViewById<ImageView>(R.id.hh_dialog_icon)!!
        // The expected size is read from the same resources in pixels, so the check holds at any
        // density.
        val px150 = activity.resources.getDimensionPixelSize(com.didi.sdk.business.core.statedetection.R.dimen._150_dp)
        assertEquals(px150, icon.layoutParams.width)
        assertEquals(px150, icon.layoutParams.height)
        val title = root.findViewById<KfTextView>(R.id.hh_dialog_title)!!
        assertEquals("Checked", title.text.toString())
        // 18 sp is converted with the activity's display metrics, and a 0.01 px difference is
        // allowed.
        val sp18 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, activity.resources.displayMetrics)
        assertEquals(sp18, title.textSize, 0.01f)

        // Turning the screen re-creates the dialog, which has lost its info and closes.
        controller.recreate()
        // Idling the main looper lets pending work run before the fragment manager is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("styled"))
    }

    @Test
    fun dialogServiceMakesTheCommonDialogAndTellsListeners() {
        var told: DialogServiceProvider.DialogInfo? = null
        // The listener keeps the info it is given, so the test can check it is the very object
        // passed to the service.
        AppInfo.registerListener(DialogListeners.Listener { info, _ -> told = info })
        val info = DialogServiceProvider.DialogInfo("Title", null)
        val dialog = AppInfo.createDialogFragment(activity, info)!!
        assertSame(info, told)

        dialog.showNow(activity.supportFragmentManager, "common")
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.hh_dialog_icon)!!.visibility)
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.hh_dialog_content)!!.visibility)
        // The common dialog is also gone once the activity is recreated.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("common"))
    }
}
