package com.peltelin.driver.util

import java.net.InetAddress

/** The address's IP text, or null when it has none or reading it fails. */
fun InetAddress.hostAddressOrNull(): String? = try {
    hostAddress
} catch (e: Exception) {
    null
}
