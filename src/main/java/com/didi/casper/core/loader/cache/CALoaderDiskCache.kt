package com.didi.casper.core.loader.cache

import android.content.Context

/** The card files on disk: at most maxCount kept, each for maxAgeMillis after it was written. */
class CALoaderDiskCache(val config: Config) {
    class Config(val context: Context, val maxCount: Int = 50, val maxAgeMillis: Long = 7 * 24 * 3600 * 1000L)

    fun isExpired(file: java.io.File): Boolean = System.currentTimeMillis() - file.lastModified() > config.maxAgeMillis
}
