package skin

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.DrawableRes
import gradient.GradientConfig
import shape.ShapeStyle

/** Gives skinned views their background: the drawable, or the drawn style. */
object BackgroundUtil {

    /** useDrawable: the drawable resource; else the style, drawn. */
    @JvmStatic
    fun setBackground(view: View, @DrawableRes drawableRes: Int, useDrawable: Boolean, style: ShapeStyle) {
        if (useDrawable) view.setBackgroundResource(drawableRes)
        else view.background = style.toDrawable(view.resources.displayMetrics.density)
    }

    @JvmStatic
    fun applyCardBackground(view: View, @DrawableRes drawableRes: Int, useDrawable: Boolean, config: GradientConfig) =
        setBackground(view, drawableRes, useDrawable, config.style)

    /** A button: the drawable, or a gradient from startColor to endColor with corners of cornerRadiusDp. */
    @JvmStatic
    fun applyButtonBackground(view: View, @DrawableRes drawableRes: Int, useDrawable: Boolean,
                              cornerRadiusDp: Int, startColor: Int, endColor: Int) =
        setBackground(view, drawableRes, useDrawable, ShapeStyle.Builder().cornerRadius(cornerRadiusDp)
            .startColor(startColor).endColor(endColor).orientation(GradientDrawable.Orientation.LEFT_RIGHT).build())
}
