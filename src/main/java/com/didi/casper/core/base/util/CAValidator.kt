package com.didi.casper.core.base.util

import android.view.View

/** The card engine's checks: a view is valid when present, a text when not empty. */
object CAValidator {
    fun isValid(view: View?): Boolean = view != null

    fun isValid(text: String?): Boolean = !text.isNullOrEmpty()
}
