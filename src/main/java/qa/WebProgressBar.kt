package qa

import android.content.Context
import android.widget.ProgressBar

/** The thin bar over a web page that shows how far it has loaded. */
class WebProgressBar(context: Context) : ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal) {
    init {
        max = 100
    }

    fun reset() {
        progress = 0
    }
}
