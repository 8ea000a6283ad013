/*
 * Tiles a watermark bitmap over the whole view, which ignores touches. applyWatermark sets the
 * stagger flag and tint on the shared paint, then hands a rotated copy of the source to the
 * caller's callback. The caller later passes a bitmap to setWatermark, which stores it and
 * redraws. onDraw reads the stored bitmap, the paint and the flag, so a tint or stagger change
 * shows only after the next invalidate.
 */
package com.didiglobal.watermark.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View

/** A see-through layer over the screen repeating the watermark bitmap; it takes no touches. */
class WatermarkView(context: Context) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var watermark: Bitmap? = null
        private set
    private var staggered = false

    init {
        isClickable = false
        isFocusable = false
    }

    /** Turns the bitmap 20 degrees (against the layout direction), tints it, hands the result on; false for an empty bitmap. */
    fun applyWatermark(params: WatermarkParams, onRotated: (Bitmap) -> Unit): Boolean {
        val source = params.bitmap
        if (source.width <= 0 || source.height <= 0) return false
        staggered = params.down
        paint.colorFilter = params.tintColor?.let { PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN) }
        // Positive degrees turn clockwise on the canvas, so RTL layouts slant one way and LTR
        // layouts the other.
        val degrees = if (params.layoutDirection == LAYOUT_DIRECTION_RTL) 20f else -20f
        val rotated = Bitmap.createBitmap(source, 0, 0, source.width, source.height, Matrix().apply { setRotate(degrees) }, true)
        onRotated(rotated)
        return true
    }

    fun setWatermark(bitmap: Bitmap) {
        watermark = bitmap
        invalidate()
    }

    override fun onTouchEvent(event: android.view.MotionEvent?): Boolean = false

    override fun onDraw(canvas: Canvas) {
        val bitmap = watermark ?: return
        var row = 0
        var y = 0
        while (y < height) {
            // When staggered, odd rows start half a tile to the left. With a 200 px bitmap, row 1
            // starts at x = -100, so its tiles sit between those of row 0.
            var x = if (staggered && row % 2 == 1) -bitmap.width / 2 else 0
            while (x < width) {
                canvas.drawBitmap(bitmap, x.toFloat(), y.toFloat(), paint)
                x += bitmap.width
            }
            y += bitmap.height
            row++
        }
    }
}
