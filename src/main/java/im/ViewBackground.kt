package im

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.annotation.DrawableRes

/**
 * Sets a background drawable; with [keepPadding] the view's own padding survives a drawable that
 * brings its own. [elevationDp] lifts the view by that many dp (0 leaves it flat).
 */
fun View.setBackgroundRes(@DrawableRes resId: Int, keepPadding: Boolean, elevationDp: Int) {
    val left = paddingLeft
    val top = paddingTop
    val right = paddingRight
    val bottom = paddingBottom
    setBackgroundResource(resId)
    if (keepPadding) {
        setPadding(left, top, right, bottom)
    }
    elevation = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, elevationDp.toFloat(), Resources.getSystem().displayMetrics
    )
}
