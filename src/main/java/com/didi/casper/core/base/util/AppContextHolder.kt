package com.didi.casper.core.base.util

/** The card engine's name for the app's context holder. */
typealias AppContextHolder = app.util.AppContextHolder
