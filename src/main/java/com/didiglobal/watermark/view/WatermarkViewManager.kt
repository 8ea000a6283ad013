package com.didiglobal.watermark.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import com.didiglobal.watermark.model.WatermarkResponse
import com.didiglobal.watermark.utils.WatermarkUtils
import com.didiglobal.watermark.utils.dpToPx
import config.WatermarkConfigHolder
import style.WatermarkStyle

/**
 * The watermark's state: the fetched answer and style, its bitmap (drawn from the answer's text
 * and short code), and the one view that shows it on the top activity.
 */
object WatermarkViewManager {
    private var response: WatermarkResponse? = null
    private var style: WatermarkStyle? = null
    private var bitmap: Bitmap? = null
    private var watermarkView: WatermarkView? = null

    @Volatile
    private var adding = false
    private var shown = false

    /** On when the host app gave its config and its watermark toggle is on. */
    fun isEnabled(): Boolean = WatermarkUtils.isSupported(WatermarkConfigHolder.config()?.base)

    fun getWatermarkResponse(): WatermarkResponse? = response

    fun currentResponse(): WatermarkResponse? = getWatermarkResponse()

    fun setWatermarkResponse(response: WatermarkResponse?) {
        this.response = response
    }

    fun getWatermarkStyle(): WatermarkStyle? = style

    fun setWatermarkStyle(style: WatermarkStyle) {
        this.style = style
    }

    fun getWatermarkAlpha(): Float = style?.alpha ?: 1f

    fun getWatermarkView(): WatermarkView? = watermarkView

    fun setWatermarkView(view: WatermarkView?) {
        watermarkView = view
    }

    fun setAddingWatermark(adding: Boolean) {
        this.adding = adding
    }

    fun setWatermarkShown(shown: Boolean) {
        this.shown = shown
    }

    /** Draws the answer's text and short code into the watermark bitmap, then runs onLoaded. */
    fun loadWatermarkBitmap(onLoaded: () -> Unit) {
        val data = response?.data ?: return
        val context = WatermarkConfigHolder.config()?.base?.getApplication() ?: return
        val lines = listOfNotNull(data.text, data.shortCode).filter { it.isNotEmpty() }
        if (lines.isEmpty()) return
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.GRAY
            textSize = dpToPx(14f, context).toFloat()
        }
        val gap = dpToPx(24f, context)
        val lineHeight = (paint.fontSpacing + 0.5f).toInt()
        val width = lines.maxOf { paint.measureText(it).toInt() } + 2 * gap
        val result = Bitmap.createBitmap(width, lineHeight * lines.size + 2 * gap, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        lines.forEachIndexed { i, line ->
            canvas.drawText(line, gap.toFloat(), gap - paint.ascent() + i * lineHeight, paint)
        }
        bitmap = result
        onLoaded()
    }

    /** Adds the watermark to the activity, unless an add is running or (without force) it shows there already. */
    fun addWatermarkView(activity: Activity, force: Boolean) {
        val bitmap = bitmap ?: return
        val onActivity = watermarkView?.parent === activity.window.decorView
        if (adding || (!force && shown && onActivity)) return
        if (force && onActivity) {
            // The callback makes a new view (with the new bitmap) only when there is none.
            (activity.window.decorView as ViewGroup).removeView(watermarkView)
            watermarkView = null
        }
        adding = true
        AddWatermarkCallback(activity, style?.layoutDirection ?: View.LAYOUT_DIRECTION_LTR).invoke(bitmap)
    }

    /** Shows (or hides) the turned bitmap on the watermark view. */
    fun showWatermark(bitmap: Bitmap, show: Boolean) {
        watermarkView?.setWatermark(bitmap)
        showWatermark(show)
    }

    fun showWatermark(show: Boolean) {
        watermarkView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** True while the view is on no screen and the activity is not finishing. */
    fun shouldAddWatermark(container: ViewGroup, activity: Activity): Boolean =
        watermarkView != null && watermarkView?.parent == null && !activity.isFinishing
}
