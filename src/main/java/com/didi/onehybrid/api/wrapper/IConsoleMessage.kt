package com.didi.onehybrid.api.wrapper

/** A line that the page wrote to its console. */
interface IConsoleMessage {
    fun message(): String?
    fun sourceId(): String?
    fun lineNumber(): Int
    fun messageLevel(): String?
}
