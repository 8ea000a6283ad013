package com.didi.sdk.foundation.tools

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/** The colour of resource [id] (0 for an unset id), through [ExtFunctionUtil]'s Int.getColor(). */
@ColorInt
fun resColor(@ColorRes id: Int): Int = with(ExtFunctionUtil()) { id.getColor() }
