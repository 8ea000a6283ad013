package com.didi.casper.core.loader.cache

import java.io.File

/** Oldest (least recently modified) first. */
class FileAgeComparator : Comparator<File> {
    override fun compare(a: File, b: File): Int = a.lastModified().compareTo(b.lastModified())
}
