/*
 * Routes download-module log text either to a replaceable Logger through log, error and info, or
 * to the download tracker as an event through logMessage.
 */
package app.downloadlog

import com.didichuxing.pkg.download.debug.DebugProperties
import com.didichuxing.pkg.download.log.Logger

object DownloadLog {

    const val TAG = "PkgDowloadLog"

    /**
     * Stays null until installLogger runs, so log, error and info drop messages silently before
     * then.
     */
    var logger: Logger? = null

    fun installLogger(logger: Logger?) {
        // A null argument installs the private DefaultLogger instead.
        DownloadLog.logger = logger ?: DefaultLogger()
    }

    fun logMessage(msg: String) {
        // Bypasses logger entirely and sends the text as a tracker event under the key log.
        DownloadTracker.Event(2).put("log", msg).send()
    }

    fun log(msg: String, throwable: Throwable? = null) {
        logger?.log(msg, throwable)
    }

    fun error(msg: String, throwable: Throwable?) {
        log(msg, throwable)
    }

    fun info(msg: String) {
        log(msg)
    }

    private class DefaultLogger : Logger {

        override fun log(msg: String, throwable: Throwable?) {
            if (throwable != null) {
                DebugProperties.isApkInDebug()
            } else {
                DebugProperties.isApkInDebug()
            }

        }
    }
}
