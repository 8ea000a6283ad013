package style

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.DrawableRes

/**
 * Gives a button its background: the drawable, with corners of [cornerRadiusDp] where it is a
 * shape; [dimWhenDisabled] makes a disabled button half transparent.
 */
fun applyButtonBackground(view: View, @DrawableRes backgroundRes: Int, dimWhenDisabled: Boolean, cornerRadiusDp: Int) {
    view.setBackgroundResource(backgroundRes)
    (view.background?.mutate() as? GradientDrawable)?.cornerRadius =
        cornerRadiusDp * view.resources.displayMetrics.density
    if (dimWhenDisabled && !view.isEnabled) {
        view.alpha = 0.5f
    }
}
