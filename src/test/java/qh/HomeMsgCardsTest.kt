/*
 * Binds a sample message to the home message card holders and checks the text shown and the URL
 * each tap opens, read from the next activity Robolectric recorded. The normal card shows the
 * title, a tips line from third_text in the extension JSON, and the action button. The time is
 * hidden while a button is present. The weak card's button opens the bottom link when the message
 * has one, and otherwise shows the layout's own label.
 */
package qh

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.sdk.business.core.home.api.HomeListItem
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.peltelin.driver.R
import holder.WeakMsgHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.OmegaLog

/** The home message cards: what they show of a message and where a tap leads. */
@RunWith(RobolectricTestRunner::class)
class HomeMsgCardsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(app)

    /**
     * Sample message with a title, text, card URL, extension JSON holding third_text, a push time
     * in seconds and an action button with its own URL.
     */
    private fun msg() = HomeMsg().apply {
        mMsgId = "m1"
        mTitle = "Bonus week"
        mText = "Finish 20 trips"
        mUrl = "https://example.org/card"
        mExtendValue = """{"third_text": "Ends Sunday"}"""
        mPushTimeInSeconds = 1_700_000_000
        mActionButton = HomeMsg.ActionButton().apply { mText = "Join"; mUrl = "https://example.org/join" }
    }

    /**
     * Takes the next started activity off Robolectric's queue and returns its data URL, or null
     * when nothing was started since the last call.
     */
    private fun nextUrl(): String? = shadowOf(app).nextStartedActivity?.let { (it as Intent).dataString }

    @Test
    fun theNormalCardShowsTheMessageAndItsTapsJump() {
        val holder = HomeNormalNewMsgViewHolder.create(inflater, FrameLayout(app)) as HomeNormalNewMsgViewHolder
        holder.bindData(HomeListItem.ItemData(3, msg()), 0)
        val view = holder.itemView
        assertEquals("Bonus week", view.findViewById<TextView>(R.id.msg_card_title_view).text.toString())
        assertEquals("Ends Sunday", view.findViewById<TextView>(R.id.msg_card_tips_view).text.toString())
        assertEquals("Join", view.findViewById<TextView>(R.id.tv_btn).text.toString())
        // With a button the time is hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_time).visibility)

        // Tapping the action button opens the card URL, not the button's own URL. A tap on the
        // whole card does the same and logs a click event with page home.
        view.findViewById<View>(R.id.tv_btn).performClick()
        assertEquals("https://example.org/card", nextUrl())
        view.performClick()
        assertEquals("https://example.org/card", nextUrl())
        assertEquals("home", OmegaLog.lastAttrs("hh_msg_item_ck")!!.getString("page"))

        // Without a button the time shows. An extension that is not valid JSON hides the tips line
        // instead of failing the bind.
        val plain = HomeNormalNewMsgViewHolder.create(inflater, null) as HomeNormalNewMsgViewHolder
        plain.bindMsg(msg().apply { mActionButton = null; mExtendValue = "broken" })
        assertEquals(View.VISIBLE, plain.itemView.findViewById<View>(R.id.tv_time).visibility)
        assertEquals(View.GONE, plain.itemView.findViewById<View>(R.id.msg_card_tips_view).visibility)
    }

    @Test
    fun theWeakCardsButtonOpensItsBottomLink() {
        val holder = WeakMsgHolder.create(inflater, null) as WeakMsgHolder
        // Before any message is bound, a tap on the button starts nothing.
        holder.itemView.findViewById<View>(R.id.weak_msg_btn).performClick()
        assertNull(nextUrl())
        holder.bindData(HomeListItem.ItemData(5, msg().apply {
            mBottom = HomeMsg.ActionButton().apply { mText = "Open"; mUrl = "https://example.org/bottom" }
        }), 0)
        assertEquals("Open", holder.itemView.findViewById<TextView>(R.id.weak_msg_btn).text.toString())
        holder.itemView.findViewById<View>(R.id.weak_msg_btn).performClick()
        assertEquals("https://example.org/bottom", nextUrl())
        // A tap on the card itself still opens the card URL, not the bottom link.
        holder.itemView.performClick()
        assertEquals("https://example.org/card", nextUrl())
        // A message without its own label gets the layout's label back, not the one shown before.
        holder.bindData(HomeListItem.ItemData(5, msg().apply { mMsgId = "m2" }), 0)
        assertEquals(app.getString(R.string.hh_home_msg_weak_btn),
            holder.itemView.findViewById<TextView>(R.id.weak_msg_btn).text.toString())
    }
}
