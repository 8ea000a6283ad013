/*
 * Covers small helpers: colour alpha replacement, a count-down timer driven by the main looper,
 * coordinate checks and distances, a process-wide cache map, quiet closing, chained span setters,
 * status-bar colouring and time formatting. Each test calls a helper directly and checks it
 * against worked values.
 */
package com.didi.sdk.tools.utils

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import span.PxSizeSpan
import java.io.Closeable
import java.io.IOException
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class UtilitiesTest {

    @Test
    fun colourAlphaIsReplacedAndClamped() {
        // withAlpha replaces only the top byte: 0xFF123456 with 128 (0x80) gives 0x80123456. 300
        // is clamped to 255, so a fully transparent colour becomes opaque.
        assertEquals(0x80123456.toInt(), ColorUtil.withAlpha(0xFF123456.toInt(), 128))
        assertEquals(0xFF123456.toInt(), ColorUtil.withAlpha(0x00123456, 300))
        // withAlphaFraction maps the fraction onto 0..255 and drops the remainder: 0.5 × 255 =
        // 127.5 gives 0x7F. A negative fraction clamps to 0.
        assertEquals(0x7F123456, ColorUtil.withAlphaFraction(0xFF123456.toInt(), 0.5f))
        assertEquals(0x00123456, ColorUtil.withAlphaFraction(0xFF123456.toInt(), -1f))
    }

    @Test
    fun countDownTicksThenFinishesAndCancelStopsIt() {
        val events = mutableListOf<String>()
        // 2500 ms at 1000 ms intervals gives two full ticks, then the remaining 500 ms as one
        // partial tick, then finish.
        val timer = object : SdkCountDownTimer(2500, 1000) {
            override fun onTick(millisUntilFinished: Long) { events += "tick" }
            override fun onTickPartial(millisUntilFinished: Long) { events += "partial" }
            override fun onFinish() { events += "finish" }
            override fun onCancel(isRunning: Boolean) { events += "cancel:$isRunning" }
        }.start()
        assertTrue(timer.isRunning)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertEquals(listOf("tick", "tick", "partial", "finish"), events)

        events.clear()
        // On restart the first tick is delivered on the first idle. Cancelling while running
        // reports true and stops all further ticks and the finish.
        timer.start()
        shadowOf(Looper.getMainLooper()).idle()
        timer.cancel()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertEquals(listOf("tick", "cancel:true"), events)
    }

    @Test
    fun geoChecksAndDistances() {
        // The point 0,0 counts as invalid, and a latitude beyond 90 is invalid.
        assertFalse(GeoUtils.isValidCoordinate(0.0, 0.0))
        assertTrue(GeoUtils.isValidCoordinate(39.9, 116.4))
        assertFalse(GeoUtils.isValidCoordinate(91.0, 116.4))
        // One degree of longitude on the equator is about 111,319 m; the result must be within 1 m
        // of that.
        assertEquals(111319.0, GeoUtils.calculateDistance(0.0, 0.0, 0.0, 1.0), 1.0)
    }

    @Test
    fun cacheMapIsOneProcessWideMap() {
        // getInstance returns the same untyped map each time, so the cast only gives typed access
        // to that one shared map.
        @Suppress("UNCHECKED_CAST")
        val cache = CacheMap.getInstance() as CacheMap<String, String>
        cache.put("k", "v")
        assertEquals("v", (CacheMap.getInstance() as CacheMap<String, String>).get("k"))
        cache.remove("k")
        assertNull(cache.get("k"))
    }

    @Test
    fun closeQuietlySwallowsCloseFailures() {
        val failing = Closeable { throw IOException("disk gone") }
        // closeQuietly returns its receiver even when close throws, and returns null for a null
        // receiver.
        assertEquals(failing, failing.closeQuietly())
        assertNull((null as Closeable?).closeQuietly())
    }

    @Test
    fun spannableSettersMarkTheirRange() {
        // Each setter returns the spannable so the calls chain. Ranges include the start and
        // exclude the end: "¥" is 0..1 and "12" is 1..3.
        val text = SpannableString("¥12.5")
            .setAbsoluteSize(0, 1, 10)
            .setScaleSpan(1, 3, 30.5f)
            .setForegroundColor(0, 5, Color.RED)
        assertEquals(1, text.getSpans(0, 1, AbsoluteSizeSpan::class.java).size)
        val paint = android.text.TextPaint()
        // setScaleSpan attaches a PxSizeSpan whose draw state sets the text size to exactly the
        // given pixel value, 30.5.
        text.getSpans(1, 3, PxSizeSpan::class.java).single().updateDrawState(paint)
        assertEquals(30.5f, paint.textSize, 0.001f)
        assertEquals(Color.RED, text.getSpans(0, 5, ForegroundColorSpan::class.java)[0].foregroundColor)
        // An empty CharSequence counts as empty text.
        assertTrue(("" as CharSequence?).isEmptyText())
    }

    @Test
    fun statusBarTransparentInDarkModeThenColouredInLightMode() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With dark mode true, the bar becomes transparent, layout extends under it, and the
        // light-status-bar flag stays clear, so the icons stay light.
        StatusBarUtil.setTransparentStatusBar(activity, true)
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
        val flags = activity.window.decorView.systemUiVisibility
        assertTrue(flags and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0)
        assertEquals(0, flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        // Passing false for dark sets the light-status-bar flag, so the icons turn dark on the
        // blue bar.
        StatusBarUtil.setWindowStatusBarColor(activity.window, Color.BLUE, false)
        assertEquals(Color.BLUE, activity.window.statusBarColor)
        assertTrue(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        // Under Robolectric no vendor ROM is detected, so the type is the default.
        assertEquals(StatusBarUtil.RomHelper.ROM_DEFAULT, StatusBarUtil.RomHelper.getRomType())
    }

    @Test
    fun timeFormats() {
        // 3,725,000 ms is 1 h 2 min 5 s; the result shows the minutes within the hour and the
        // seconds, "02:05".
        assertEquals("02:05", TimeFormatUtil.formatDuration(3_725_000))
        // A time of 0 gives an empty string.
        assertEquals("", TimeFormatUtil.formatTime(0, ""))
        // 23:30 and 00:30 the next day in UTC+8 (15:30 and 16:30 UTC) are two days there.
        val utc1530 = 1_700_000_000_000L - (1_700_000_000_000L % 86_400_000L) + 15 * 3_600_000L + 30 * 60_000L
        // Taking the remainder modulo 86,400,000 ms away rounds down to midnight UTC, and adding
        // 15.5 h gives 15:30 UTC. One hour later crosses local midnight; two hours later does not.
        assertFalse(TimeFormatUtil.isSameDay(utc1530, utc1530 + 3_600_000L))
        assertTrue(TimeFormatUtil.isSameDay(utc1530 + 3_600_000L, utc1530 + 7_200_000L))
        val cal = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 7, 9) }
        // splitDayHourMinute returns day of month, hour and minute in local time: 5 March at 07:09
        // gives [5, 7, 9].
        assertArrayEquals(intArrayOf(5, 7, 9), TimeFormatUtil.splitDayHourMinute(cal.timeInMillis))
    }
}
