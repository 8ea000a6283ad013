package ua

/** A request's body: okhttp's. */
typealias RequestBody = okhttp3.RequestBody
