/*
 * Builder collects sizes in dp and colours, build hands the builder itself to ShapeStyle, and
 * toDrawable turns those values into a GradientDrawable scaled for one density.
 */
package shape

import android.graphics.drawable.GradientDrawable

/** A rounded gradient background: corners and stroke (dp), stroke and gradient colours, direction. */
class ShapeStyle private constructor(private val b: Builder) {

    /** The background, for a screen of this density. */
    fun toDrawable(density: Float): GradientDrawable =
        GradientDrawable(b.orientation, intArrayOf(b.startColor, b.endColor)).apply {
            // Converts dp to px; for example, a 12 dp radius at density 2.0 gives 24 px.
            cornerRadius = b.cornerRadius * density
            // The stroke width is truncated to whole pixels, so 1 dp at density 1.5 gives 1 px.
            setStroke((b.strokeWidth * density).toInt(), b.strokeColor)
        }

    class Builder {
        internal var cornerRadius = 0
        internal var strokeColor = 0
        internal var strokeWidth = 0
        /**
         * Unset colours stay 0, which is fully transparent, so both startColor and endColor need
         * setting for a visible fill.
         */
        internal var startColor = 0
        internal var endColor = 0
        internal var orientation = GradientDrawable.Orientation.TOP_BOTTOM

        fun cornerRadius(dp: Int) = apply { cornerRadius = dp }
        fun strokeColor(color: Int) = apply { strokeColor = color }
        fun strokeWidth(dp: Int) = apply { strokeWidth = dp }
        fun startColor(color: Int) = apply { startColor = color }
        fun endColor(color: Int) = apply { endColor = color }
        fun orientation(value: GradientDrawable.Orientation) = apply { orientation = value }

        /**
         * ShapeStyle keeps this builder rather than a copy, so builder changes made after build
         * show in later toDrawable calls.
         */
        fun build() = ShapeStyle(this)
    }
}
