package com.didi.sdk.foundation.tools

import android.widget.TextView

/** Sets the text; a null text clears it. */
fun TextView.setTextSafely(text: CharSequence?) {
    this.text = text ?: ""
}
