package em

import android.graphics.Color
import android.widget.TextView
import com.didi.sdk.business.view.R
import im.setBackgroundRes

/**
 * Sets up the "normal" style for a button.
 */
fun TextView.applyNormalStyle() {
    // Each style sets both background and text color, so switching styles leaves nothing behind.
    setBackgroundRes(R.drawable.hh_shape_bg_btn_normal, true, 3)
    setTextColor(Color.BLACK)
}

/**
 * Sets up the "highlight" style for a button.
 */
fun TextView.applyHighlightStyle() {
    setBackgroundRes(R.drawable.hh_shape_bg_btn_highlight, true, 3)
    setTextColor(Color.WHITE)
}
