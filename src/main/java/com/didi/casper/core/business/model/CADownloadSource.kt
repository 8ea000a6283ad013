package com.didi.casper.core.business.model

/** Why a card file is downloaded. */
enum class CADownloadSource(private val source: Int) {
    Render(0),
    PreLoad(1);

    fun value(): Int = source
}
