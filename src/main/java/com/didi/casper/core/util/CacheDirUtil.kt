package com.didi.casper.core.util

import android.content.Context
import java.io.File

/** Where the card engine keeps its files. */
object CacheDirUtil {
    /** The card files' folder in the app's cache, made when missing. */
    fun getDir(context: Context): File = File(context.cacheDir, "casper").apply { mkdirs() }
}
