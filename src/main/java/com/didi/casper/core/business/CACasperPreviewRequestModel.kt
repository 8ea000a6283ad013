package com.didi.casper.core.business

/** What a card preview is asked for: the scene whose cards are previewed. */
class CACasperPreviewRequestModel(var scene: String = "preview")
