/*
 * Feeds hand-built detection frames to BankcardDetectStrategy, attached to a DetectHost on the
 * Robolectric application. Each shouldIgnore call judges one frame against a 100×100 preview. The
 * later getTips, getErrorCode and isReady calls read that stored judgement back, with their first
 * argument null. A frame can also play a prompt sound through the host's controller. The other
 * tests crop a bitmap to the detected box and follow the capture screen's countdown painter
 * through resume and pause.
 */
package bankcard

import android.graphics.Bitmap
import com.didi.sdk.foundation.qrscan.CaptureExtendActivity
import com.didichuxing.alphaonesdk.databean.DetectResultBean
import com.didichuxing.alphaonesdk.databean.bankcard.BankcardResultBean
import com.didichuxing.alphaonesdk.databean.bankcard.bankcardinner.BankcardDetectBean
import com.didichuxing.security.ocr.DetectHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BankcardDetectStrategyTest {
    private val host = DetectHost(RuntimeEnvironment.getApplication())
    /**
     * The strategy plays its sounds through the host it is attached to; its constructor callback
     * does nothing here.
     */
    private val strategy = BankcardDetectStrategy { _, _ -> }.apply { attachHost(host) }

    /**
     * Builds a frame with one box from (10, 20) to (x2, 70); with the default x2 of 80 the box is
     * 70 wide and 50 high.
     */
    private fun frame(flag: Int, ratio: Float, x2: Int = 80, complete: Float = 1.0f) = DetectResultBean().apply {
        bankcardResultBean = BankcardResultBean().apply {
            result_flag = flag
            this.ratio = ratio
            this.complete = complete
            detection_result = arrayOf(BankcardDetectBean().apply { x1 = 10; y1 = 20; this.x2 = x2; y2 = 70 })
        }
    }

    @Test
    fun eachFrameSetsTheTipsAndErrorCode() {
        // A found card (flag 1) filling only 0.1 of the frame is not ignored. It gives code 3, the
        // "move closer" tip and one too-far sound.
        assertFalse(strategy.shouldIgnore(frame(1, 0.1f), 100, 100, true))
        assertEquals("Move closer to the card", strategy.getTips(null, 100, 100))
        assertEquals(3, strategy.getErrorCode(null, 100, 100))
        assertEquals(listOf("safety_god_sound_too_far.mp3"), host.controller.playedSounds)

        // A ratio of 0.6 gives code 2. A ratio of 0.3 makes the strategy ready, with code 0 and no
        // tip.
        strategy.shouldIgnore(frame(1, 0.6f), 100, 100, true)
        assertEquals(2, strategy.getErrorCode(null, 100, 100))
        strategy.shouldIgnore(frame(1, 0.3f), 100, 100, true)
        assertTrue(strategy.isReady(null, 100, 100))
        assertEquals(0, strategy.getErrorCode(null, 100, 100))
        assertNull(strategy.getTips(null, 100, 100))

        // With x2 = 140 the box runs past the 100-pixel preview width, which gives code 4 even at
        // a good ratio.
        strategy.shouldIgnore(frame(1, 0.3f, x2 = 140), 100, 100, true)
        assertEquals(4, strategy.getErrorCode(null, 100, 100))
        assertEquals("Fit the card inside the frame", strategy.getTips(null, 100, 100))
        // Flag 0 gives code 1. A frame with flag 2 is ignored and leaves the previous frame's code
        // 1 in place.
        strategy.shouldIgnore(frame(0, 0f), 100, 100, true)
        assertEquals(1, strategy.getErrorCode(null, 100, 100))
        assertTrue(strategy.shouldIgnore(frame(2, 0.3f), 100, 100, true))
        assertEquals(1, strategy.getErrorCode(null, 100, 100))
        assertFalse(strategy.isAlgoModelOff())
    }

    @Test
    fun theResultIsCroppedToTheCard() {
        val full = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        // The crop keeps only the detected box: 80 − 10 = 70 wide and 70 − 20 = 50 high.
        val card = strategy.cropResult(full, null, frame(1, 0.3f))
        assertEquals(70, card.width)
        assertEquals(50, card.height)
    }

    @Test
    fun theCountdownRunsOnTheCaptureScreenWhileItScans() {
        // setup() resumes the capture screen, which starts capturing and starts the countdown
        // painter.
        val screen = Robolectric.buildActivity(CaptureExtendActivity::class.java).setup()
        val painter = screen.get().countdownPainter
        assertTrue(screen.get().captureController.isCapturing)
        assertTrue(painter.running)
        val started = painter.startTime
        // startTimer(true) on a painter that is already running keeps the first start time.
        painter.startTimer(true)
        assertEquals(started, painter.startTime)
        // While the painter runs, a visibility update is applied at once and nothing is left
        // pending.
        painter.updateVisibility(true)
        assertFalse(painter.pending)

        // Pausing the screen stops the painter and resets its start time to 0. Visibility updates
        // made afterwards are held as pending.
        screen.pause()
        assertFalse(painter.running)
        assertEquals(0L, painter.startTime)
        painter.updateVisibility(true)
        assertTrue(painter.pending)
    }
}
