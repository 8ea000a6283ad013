/*
 * Listener that names the message types it wants and receives typed messages, possibly throwing.
 */
package app.push

import dmc.DmcMsg
import keep.Keep2

@Keep2
interface MessageListener<T> {
    val targetMsgTypes: IntArray

    @Throws(Throwable::class)
    fun onReceived(dmcMsg: DmcMsg<T>)
}
