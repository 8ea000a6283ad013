package com.didi.casper.core.base.util

import android.view.View

object CAValidator {
    fun isValid(view: View?): Boolean = view != null

    fun isValid(text: String?): Boolean = !text.isNullOrEmpty()
}
