package com.didi.onehybrid.business.preload

/** A resource that a preloaded page took from the disk cache, and its size in bytes. */
data class H5ResItem(val url: String?, val size: Int)
