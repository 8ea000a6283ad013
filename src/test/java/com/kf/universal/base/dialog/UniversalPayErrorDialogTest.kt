/*
 * Shows the pay error dialog and a tips popup inside a Robolectric FragmentActivity. The show
 * helper commits a dialog under tag "pay" and idles the main looper so its view exists; each click
 * is followed by another idle so the dismissal transaction runs before anything is read. The
 * dialog tests check which button label the ErrorMessage yields, whether the title shows, and that
 * the button dismisses the dialog. The popup test subclasses CommonPopWindow to check brace
 * highlighting, single-window show and dismiss, and isHttpUrl.
 */
package com.kf.universal.base.dialog

import android.graphics.Color
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.kf.universal.pay.biz.model.ErrorMessage
import com.kf.universal.pay.onecar.R
import com.kf.universal.pay.onecar.util.highlightText
import com.kf.universal.pay.onecar.util.isHttpUrl
import com.kf.universal.pay.onecar.widget.CommonPopWindow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UniversalPayErrorDialogTest {
    /**
     * setup drives the activity to resumed, so fragments can be committed and views attached.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * DialogFragment.show only queues a transaction; without the idle, requireView would throw
     * because onCreateView has not run.
     */
    private fun show(dialog: UniversalPayCommonDialog): View {
        dialog.show(activity.supportFragmentManager, "pay")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.requireView()
    }

    @Test
    fun theCancelButtonWinsAndItsListenerRunsBeforeDismiss() {
        val clicks = mutableListOf<String>()
        val dialog = UniversalPayErrorDialog()
        dialog.showError(ErrorMessage().apply {
            message = "Balance too low"
            // Recording isAdded at click time proves order: "cancel true" means the listener ran
            // while the dialog was still attached, before dismiss.
            cancelBtn = ErrorMessage.Button("Later") { clicks.add("cancel " + dialog.isAdded) }
            confirmBtn = ErrorMessage.Button("Top up") { clicks.add("confirm") }
        })
        val view = show(dialog)
        assertEquals("Balance too low", view.findViewById<TextView>(R.id.universal_common_dialog_detail)!!.text.toString())
        // With both buttons given, the single button carries the cancel label, and the confirm
        // listener never runs, so clicks holds only the cancel entry.
        assertEquals("Later", view.findViewById<TextView>(R.id.universal_common_dialog_btn)!!.text.toString())
        // No title was set, so the title view is gone.
        assertEquals(View.GONE, view.findViewById<View>(R.id.universal_common_dialog_title)!!.visibility)
        view.findViewById<View>(R.id.universal_common_dialog_btn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("cancel true"), clicks)
        // Nothing left under the tag means the click dismissed and removed the dialog.
        assertNull(activity.supportFragmentManager.findFragmentByTag("pay"))
    }

    @Test
    fun anErrorWithoutButtonsGetsTheDefaultConfirmThatDismisses() {
        val dialog = UniversalPayErrorDialog()
        // With a title set the title view shows; with no buttons in the message the button reads
        // "OK" and still dismisses.
        dialog.setTitle("Pay failed")
        dialog.showError(ErrorMessage().apply { message = "Card declined" })
        val view = show(dialog)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.universal_common_dialog_title)!!.visibility)
        assertEquals("OK", view.findViewById<TextView>(R.id.universal_common_dialog_btn)!!.text.toString())
        view.findViewById<View>(R.id.universal_common_dialog_btn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun tipsPopupShowsFormattedTextOnceAtTheAnchor() {
        val tips = object : CommonPopWindow(activity) {
            override fun getLayoutId() = R.layout.pay_tips_popup
            override fun getXOffset(anchor: View) = 0
            override fun getYOffset(anchor: View) = 4
            // highlightText drops the braces and colours what they held: "Save {5} yuan" becomes
            // "Save 5 yuan" with one span starting at index 5, the length of "Save ".
            override fun formatText(text: String): CharSequence = text.highlightText(Color.RED)!!
            override fun isOutsideTouchable() = true
        }
        // The text is read straight from mView, before the popup is ever shown.
        tips.setTipsText("Save {5} yuan")
        val text = tips.mView.findViewById<TextView>(R.id.pay_tips_text)!!.text as Spanned
        assertEquals("Save 5 yuan", text.toString())
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals(5, text.getSpanStart(span))
        val anchor = activity.findViewById<View>(android.R.id.content)!!
        val first = tips.show(anchor)
        assertTrue(first.isShowing)
        // A second show on the same anchor returns the window already showing instead of a new
        // one.
        assertSame(first, tips.show(anchor))
        tips.dismissIfShowing()
        assertFalse(first.isShowing)
        assertTrue("https://pay.example".isHttpUrl())
        // isHttpUrl is called on a null receiver and answers false.
        assertFalse(null.isHttpUrl())
    }
}
