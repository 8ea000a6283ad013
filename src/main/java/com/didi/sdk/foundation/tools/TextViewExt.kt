package com.didi.sdk.foundation.tools

import android.view.View
import android.widget.TextView

/** Sets the text; a null text clears it. */
fun TextView.setTextSafely(text: CharSequence?) {
    this.text = text ?: ""
}

/** Shows the view with the text, or hides it when the text is empty. */
fun TextView.setTextIfNotEmptyWith(text: CharSequence?) {
    if (text.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        this.text = text
        visibility = View.VISIBLE
    }
}
