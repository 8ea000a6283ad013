/*
 * Contract for handling one numbered push message type, received as a possibly-null string.
 */
package app.push

import keep.Keep2

@Keep2
internal interface MessageHandler {
    fun messageType(): Int

    @Throws(Throwable::class)
    fun handleMessage(msg: String?)
}
