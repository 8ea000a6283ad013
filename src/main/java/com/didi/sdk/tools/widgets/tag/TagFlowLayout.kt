/*
 * Arranges child views in wrapping rows. setTags rebuilds the children through the adapter, and
 * does nothing while no adapter is set. onMeasure and onLayout apply one wrap rule to the children
 * that are not GONE, with spacing between tags and between rows.
 */
package com.didi.sdk.tools.widgets.tag

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import taginfo.TagInfo

/**
 * Lays out one view per tag in rows, left to right, wrapping to a new row when a tag does not fit.
 * The adapter makes and binds the views.
 */
open class TagFlowLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ViewGroup(context, attrs, defStyleAttr) {

    interface ViewAdapter {
        fun createView(parent: ViewGroup): View
        fun bindView(itemView: View, tag: TagInfo)
    }

    var adapter: ViewAdapter? = null

    /** Gap between tags and between rows, in px. */
    var spacing: Int = (4 * resources.displayMetrics.density).toInt()

    fun setTags(tags: ArrayList<out TagInfo>) {
        val adapter = adapter ?: return
        removeAllViews()
        for (tag in tags) {
            val view = adapter.createView(this)
            adapter.bindView(view, tag)
            addView(view)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With an UNSPECIFIED width nothing wraps; otherwise a row's room excludes the horizontal
        // padding.
        val maxWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        var width = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // Wraps only when the row already holds a tag, so a tag wider than maxWidth sits alone
            // on its row instead of leaving an empty row above it.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + spacing
                rowHeight = 0
            }
            x += child.measuredWidth + spacing
            // x carries one trailing spacing after each tag, so width subtracts it: tags of 50 and
            // 30 px with spacing 4 give x 88 and width 84.
            width = maxOf(width, x - spacing)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // Height is the last row's top plus its tallest child; resolveSize fits both sizes to the
        // parent's specs.
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // Same wrap rule as onMeasure, in this view's own coordinates: rows start at
            // paddingLeft and end at the width minus the right padding.
            if (x > paddingLeft && x + child.measuredWidth > maxRight) {
                x = paddingLeft
                y += rowHeight + spacing
                rowHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + spacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}
