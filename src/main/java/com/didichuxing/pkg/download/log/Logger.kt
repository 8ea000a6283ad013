package com.didichuxing.pkg.download.log

/**
 * Where the package-download module's log lines go (installed with DownloadLog.installLogger).
 */
interface Logger {

    fun log(msg: String, throwable: Throwable?)
}
