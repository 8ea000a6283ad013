package app.push

/** The push connection's settings, handed to PushService.setConfig. */
class PushConfig

/** Gets every push the device receives, whatever its type. */
fun interface DataCallback {
    fun onDataReceived(msgType: Int, data: ByteArray?)
}

/** Told when the push connection comes up or goes down. */
fun interface StatusListener {
    fun onStatusChanged(connected: Boolean)
}
