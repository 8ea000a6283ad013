package com.sdk.address.util

import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException

/** Whether a request failed for want of a network (no connection, no host, timeout). */
object NetworkErrorChecker {
    @JvmStatic
    fun isNetworkError(e: IOException?): Boolean =
        e is ConnectException || e is UnknownHostException || e is InterruptedIOException
}
