/*
 * Each set call forwards to one shared ShapeStyle.Builder and returns this Builder for chaining.
 * build wraps the finished style, and because the constructor is private, a Builder is the only
 * way to get a GradientConfig.
 */
package gradient

import android.graphics.drawable.GradientDrawable
import shape.ShapeStyle

/** A card's rounded gradient background, built with set* calls; the spec is a shape.ShapeStyle. */
class GradientConfig private constructor(val style: ShapeStyle) {

    class Builder {
        private val builder = ShapeStyle.Builder()

        fun setCornerRadius(dp: Int) = apply { builder.cornerRadius(dp) }
        fun setStrokeColor(color: Int) = apply { builder.strokeColor(color) }
        fun setStrokeWidth(dp: Int) = apply { builder.strokeWidth(dp) }
        fun setStartColor(color: Int) = apply { builder.startColor(color) }
        fun setEndColor(color: Int) = apply { builder.endColor(color) }
        fun setOrientation(value: GradientDrawable.Orientation) = apply { builder.orientation(value) }

        fun build() = GradientConfig(builder.build())
    }
}
