package com.didi.sdk.foundation.tools

import android.view.View
import android.view.ViewGroup
import com.didi.sdk.tools.utils.ktx.getDimenPixelSize
import com.didi.sdk.tools.utils.ktx.getStringOrEmpty
import com.didi.sdk.tools.utils.ktx.inflate

/** The app's resource helpers as top-level functions; the ktx helpers do the work. */
fun getDimenPx(id: Int): Int = id.getDimenPixelSize()

fun getResString(id: Int): String = id.getStringOrEmpty()

/** Inflates this layout with the app's context. */
fun Int.inflateView(parent: ViewGroup? = null, attachToParent: Boolean = false): View =
    inflate(parent, attachToParent)

fun dimenToPx(id: Int): Int = id.getDimenPixelSize()
