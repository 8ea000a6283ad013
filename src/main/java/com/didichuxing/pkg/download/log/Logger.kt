package com.didichuxing.pkg.download.log

/**
 * Log sink of the package-download module, installed through app.downloadlog.DownloadLog.
 */
interface Logger {
    fun log(msg: String, throwable: Throwable?)
}
