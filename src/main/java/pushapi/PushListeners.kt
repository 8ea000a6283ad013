package pushapi

/** Gets the common push messages: their type and JSON text. */
fun interface CommonMessageListener {
    fun onMessage(msgType: Int, json: String)
}

/** Told when the push connection goes offline or online. */
fun interface ConnectionStateListener {
    fun onConnectionStateChanged(isOffline: Boolean)
}
