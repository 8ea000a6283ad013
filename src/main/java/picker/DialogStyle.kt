package picker

import androidx.annotation.DrawableRes

/** How a picker dialog's window looks: its background and its margins (pixels) at the bottom and sides. */
class DialogStyle {
    @DrawableRes
    var backgroundRes: Int = 0
    var bottomMargin: Int = 0
    var horizontalMargin: Int = 0
}
