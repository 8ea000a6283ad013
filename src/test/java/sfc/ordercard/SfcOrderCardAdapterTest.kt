/*
 * Parses one carpool order from JSON with Gson, wraps it in an SFCHomeCard.OrderCard and binds it
 * through a MultiTypeAdapter with SfcOrderCardAdapter registered for that card type. The
 * RecyclerView is given a fixed 1080 by 1920 size and laid out so the holder for position 0
 * exists. The test then reads the bound views, taps the card and the invite button, and checks the
 * callbacks and the analytics events through OmegaLog.
 */
package sfc.ordercard

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import me.drakeet.multitype.MultiTypeAdapter
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.google.gson.Gson
import homecard.SFCHomeCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.OmegaLog
import uiutil.ClickThrottle

/** A carpool order card binds its order and reports card and invite clicks. */
@RunWith(RobolectricTestRunner::class)
class SfcOrderCardAdapterTest {

    /**
     * The top-right tag gives only a start colour, which is what the gradient check below relies
     * on.
     */
    private val order = Gson().fromJson(
        """{"detail": {"order_id": "S4001", "start_address": "North Gate", "end_address": "Changping", "second_text": "18:30", "extra": "2 seats"},
           "subtitle": {"text": "Starts 1.2 km from you"}, "price": {"text": "68.5"}, "badge": {"text": "Invite"},
           "tags": [{"text": "Tolls paid"}, {"text": "Pets"}],
           "top_right_tag": {"is_show": true, "start_color": "#FF8A4C", "text": "98% match"}}""",
        SFCOrderResponse.Order::class.java
    )

    @Test
    fun cardBindsItsOrderAndReportsClicks() {
        val clicked = mutableListOf<SFCOrderResponse.Order?>()
        val invited = mutableListOf<BroadOrderCheatModel?>()
        // The first callback records the invite model, the second the tapped order.
        val adapter = SfcOrderCardAdapter({ _, cheat -> invited.add(cheat) }, { clicked.add(it) }, "T1001")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = MultiTypeAdapter(listOf(SFCHomeCard.OrderCard(order))).apply {
            register(SFCHomeCard.OrderCard::class.java, adapter)
        }
        activity.setContentView(list)
        // Without an explicit measure and layout, the list binds no holder and the lookup below
        // would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val card = list.findViewHolderForAdapterPosition(0)!!.itemView

        fun text(id: Int) = card.requireViewById<android.widget.TextView>(id)
        assertEquals(View.GONE, text(com.didi.sdk.business.core.sfc.R.id.tv_match_text).visibility)
        assertEquals("Starts 1.2 km from you", text(com.didi.sdk.business.core.sfc.R.id.tv_title).text.toString())
        assertEquals("68.5", text(com.didi.sdk.business.core.sfc.R.id.tv_price).text.toString())
        // The two tags in the JSON become two child views.
        assertEquals(2, card.requireViewById<android.view.ViewGroup>(com.didi.sdk.business.core.sfc.R.id.tags_view).childCount)
        val topRight = text(com.didi.sdk.business.core.sfc.R.id.tv_top_right_tag)
        assertEquals(View.VISIBLE, topRight.visibility)
        // the missing end colour falls back to the light default resource
        assertEquals(activity.getColor(com.didi.sdk.business.core.sfc.R.color.color_FEF2E9),
            (topRight.background as GradientDrawable).colors!![1])

        // The click throttle is app-wide, so it is reset to let this tap through.
        ClickThrottle.lastClickTime = 0
        card.performClick()
        // The very order instance parsed above reaches the click callback.
        assertSame(order, clicked.single())
        assertEquals("sfc_home", OmegaLog.lastAttrs("hh_sfc_ordercard_ck").getString("page"))

        val invite = card.requireViewById<View>(com.didi.sdk.business.core.sfc.R.id.btn_invite)
        val now = SystemClock.uptimeMillis()
        // A down and an up 80 ms apart are dispatched so the invite model records both touch
        // times.
        invite.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 6f, 0))
        invite.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 5f, 6f, 0))
        // Reset again because the card tap just above would otherwise throttle the invite tap.
        ClickThrottle.lastClickTime = 0
        invite.performClick()
        val cheat = invited.single()
        assertNotNull(cheat)
        assertEquals("S4001", cheat!!.orderId)
        // The 80 ms between the dispatched down and up events carry through to the model.
        assertEquals(80, cheat.touchUpTime - cheat.touchDownTime)
        assertEquals("S4001", OmegaLog.lastAttrs("hh_sfc_ordercard_invite_ck").getString("order_id"))
    }
}
