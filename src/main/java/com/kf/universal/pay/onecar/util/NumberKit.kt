/*
 * Converts dp and sp values to pixels from the system display metrics and rewrites numeric strings
 * digit by digit. shiftDecimal splits a decimal string at the point and runs each side through
 * shiftDigits, which lowers every digit by one.
 */
@file:JvmName("NumberKit")

package com.kf.universal.pay.onecar.util

import android.content.res.Resources

/**
 * Metrics are read once on first use, so later density changes are not seen.
 */
private val densityDelegate = lazy { Resources.getSystem().displayMetrics.density }
private val scaleDelegate = lazy { Resources.getSystem().displayMetrics.scaledDensity }

/**
 * Adding 0.5 makes the later toInt round positive values: 2.3 dp at density 2 gives 5.1, so 5.
 */
fun <T : Number> T.dpToPxFloat(): Float = when (this) {
    // An exact Int zero maps to 0 instead of the rounding offset
    0 -> 0f
    else -> this.toFloat() * density + 0.5F
}

fun <T : Number> T.dpToPx(): Int = this.dpToPxFloat().toInt()

fun <T : Number> spToPx(number: T): Int =
    (number.toFloat() * scale + 0.5F).toInt()

val density
    get() = densityDelegate.value

val scale
    get() = scaleDelegate.value

@Throws(NumberFormatException::class)
fun shiftDecimal(numStr: String): String {
    // Only the first two dot-separated parts are used; "10.5" becomes "09.4", and an integer part
    // that yields nothing throws.
    val numParts = numStr.split(".")
    val result1 = shiftDigits(numParts[0])

    if (result1.isBlank()) throw NumberFormatException()

    val result2 = when {
        numParts.size > 1 -> shiftDigits(numParts[1])
        else -> ""
    }

    return when {
        result2.isNotBlank() -> "$result1.$result2"
        else -> result1
    }
}

// Lowers every digit by one (0 wraps to 9); stops at the first non-digit and keeps what was built so far
fun shiftDigits(s: String?): String {
    var result = ""
    try {
        s?.let { it ->
            if (s.isNotBlank()) {
                for (i in 0 until s.length) {
                    val d = s.subSequence(i, i + 1).toString().toInt()
                    val newDigit = (d + 9) % 10
                    result += newDigit
                }
            }
        }
    } catch (e: NumberFormatException) {
    }
    return result
}
