/*
 * Tests Kotlin extension helpers against an activity that has been set up: colour parsing with
 * fallbacks, gradient corners, string lookups, text views that hide when given empty text, removal
 * of marks with highlighting, and fragment helpers that return null instead of failing when there
 * is no navigation.
 */
package com.didi.sdk.tools.utils.ktx

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtFunUtilTest {

    /**
     * One activity per test object; it serves as the context and as the result findActivity is
     * expected to return.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun coloursParseOrFallBack() {
        assertEquals(Color.RED, "#FF0000".parseColorOrDefault(Color.BLUE))
        // An unparsable string falls back to the default colour, and a null string takes its
        // colour from the resource id instead.
        assertEquals(Color.BLUE, "not a colour".parseColorOrDefault(Color.BLUE))
        assertEquals(activity.getColor(android.R.color.black), null.parseColorOrDefaultRes(android.R.color.black))
        // Resource id 0 yields colour 0 instead of a lookup failure.
        assertEquals(0, 0.getColorById())
    }

    @Test
    fun gradientCornersAndResourceLookups() {
        val drawable = GradientDrawable().applyGradientCorners4(Color.RED, Color.BLUE, topLeftRadius = 4f, bottomRightRadius = 8f)
        assertArrayEquals(intArrayOf(Color.RED, Color.BLUE), drawable.colors)
        // cornerRadii holds an x/y pair for each corner in the order top-left, top-right,
        // bottom-right, bottom-left; corners left out get 0.
        assertArrayEquals(floatArrayOf(4f, 4f, 0f, 0f, 8f, 8f, 0f, 0f), drawable.cornerRadii, 0f)
        // Id 0 yields an empty string.
        assertEquals("", 0.getStringOrEmpty())
        assertEquals("Driver", com.peltelin.driver.R.string.app_name.getStringOrEmpty())
    }

    @Test
    fun textViewSetOrHide() {
        val view = TextView(activity)
        view.setTextOrHideWith("shown")
        assertEquals(View.VISIBLE, view.visibility)
        view.setTextOrHideWith("")
        // Empty text hides the view and leaves its earlier text "shown" in place.
        assertEquals(View.GONE, view.visibility)
        assertEquals("shown", view.text.toString())
        // setTextOrElse with null returns null and sets the text to empty.
        assertEquals(null, view.setTextOrElse(null))
        assertEquals("", view.text.toString())
    }

    @Test
    fun highlightColoursTheMarkedPart() {
        // The "#" marks are removed and the part between them is coloured, so "12" sits at 5..7 in
        // the shortened text.
        val text = "Earn #12# more".highlightSpannable("#", Color.RED)
        assertEquals("Earn 12 more", text.toString())
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals(5, text.getSpanStart(span))
        assertEquals(7, text.getSpanEnd(span))
        // Braces mark the part to colour and do not appear in the resulting text.
        assertEquals("Earn 12 more", "Earn {12} more".highlightHtml("#FF0000").toString())
    }

    @Test
    fun fragmentHelpersStaySafeWithoutNavigation() {
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        // The fragment is added with no navigation host, so popping returns null; navigating from
        // a null fragment also returns null.
        assertNull(fragment.popBackStackSafely())
        assertNull((null as Fragment?).navigateToDestination(1, Bundle()))
        // findActivity resolves a view's context to the activity that hosts it.
        assertSame(activity, TextView(activity).findActivity())
    }
}
