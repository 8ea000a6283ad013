/*
 * Null-safe TextView helpers that set text and pick a visibility depending on whether the text is
 * blank; the Boolean results report whether the text was applied or shown.
 */
@file:JvmName("TextsKt")

package com.kf.universal.pay.onecar.util

import android.view.View
import android.widget.TextView

fun TextView?.setTextOrHide(str: CharSequence?, predicate: ((tv: TextView, str: CharSequence) -> Boolean)? = null): Boolean {
    return if (this == null) {
        false
    } else if (str.isNullOrBlank()) {
        visibility = View.GONE
        false
    } else {
        // A predicate returning true means it handled the text itself, so setText is skipped but
        // the view is still made visible.
        if (predicate?.invoke(this, str) != true) { setText(str) }
        visibility = View.VISIBLE
        true
    }
}

fun TextView?.setTextOrInvisible(str: CharSequence?) {
    if (this != null) {
        if (str.isNullOrBlank()) {
            visibility = View.INVISIBLE
        } else {
            setText(str)
            visibility = View.VISIBLE
        }
    }
}

fun TextView?.setTextIfPresent(str: CharSequence?): Boolean {
    return if (this == null) {
        false
    } else if (str.isNullOrBlank()) {
        // Blank text leaves both the current text and the visibility untouched.
        false
    } else {
        setText(str)
        true
    }
}

fun TextView?.setTextOrDefault(str: CharSequence?, def: CharSequence) {
    if (this != null) {
        setText(if (str.isNullOrBlank()) def else str)
    }
}
