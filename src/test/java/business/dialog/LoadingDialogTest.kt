/*
 * Checks LoadingDialog on a resumed activity. show() with no text uses the default tips string,
 * and show(text) replaces the message. show(ms) schedules a dismissal on the main looper, and
 * dismiss() hides the dialog and also cancels that scheduled dismissal. When a DialogFactory is
 * given, the dialog comes from it.
 */
package business.dialog

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.widget.TextView
import com.didi.sdk.tools.widgets.R
import du.CustomDialog
import du.DialogFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoadingDialogTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun showsDefaultTipsThenNewMessageAndDismisses() {
        // With a null message and a null factory, the default tips and the built-in dialog are
        // used.
        val loading = LoadingDialog.create(activity, null, true, true, null)
        loading.show()
        assertTrue(loading.isShowing())
        // The message view is found inside the dialog instance by its id; the later show(text)
        // updates this same view.
        val message = loading.getInstance()!!.findViewById<TextView>(R.id.kf_loading_message)!!
        assertEquals(activity.getString(R.string.kf_default_loading_tips), message.text.toString())

        loading.show("Fetching orders")
        assertEquals("Fetching orders", message.text.toString())
        loading.dismiss()
        assertFalse(loading.isShowing())
    }

    @Test
    fun timeoutDismissesOnlyAfterItRunsOut() {
        val loading = LoadingDialog.create(activity, "wait", true, true, null)
        loading.show(3000L)
        // After 2900 of the 3000 ms the dialog is still loading; another 200 ms passes the timeout
        // and dismisses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertTrue(loading.isLoading)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(loading.isLoading)
    }

    @Test
    fun dismissCancelsThePendingTimeoutOfAnEarlierShow() {
        val loading = LoadingDialog.create(activity, "wait", true, true, null)
        loading.show(1000L)
        // dismiss() cancels the 1000 ms timeout, so the dialog shown again without a timeout is
        // still showing at 1500 ms.
        loading.dismiss()
        loading.show()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(loading.isShowing())
    }

    @Test
    fun dialogComesFromTheGivenFactory() {
        var made: CustomDialog? = null
        val factory = object : DialogFactory {
            override fun create(context: Context, dimEnable: Boolean): CustomDialog =
                CustomDialog(context, dimEnable).also { made = it }
        }
        // The factory's create receives the activity, and the dialog it returns becomes the
        // instance that is shown.
        val loading = LoadingDialog.create(activity, "x", false, false, factory)
        loading.show()
        assertSame(made, loading.getInstance())
        assertTrue(made!!.isLoadingShowing())
    }
}
