/*
 * Declares the logging calls the video cache makes, from plain leveled messages to variants that
 * carry an exception, a throwable, or a date and a path; implementations choose where the lines
 * go.
 */
package video.cache

import java.util.Date

/** The video cache's logger: leveled lines, "{}" templates and failures. */
interface Logger {
    fun debug(msg: String)
    fun info(msg: String)
    fun warn(msg: String)
    fun error(msg: String)
    fun logFormatted(msg: String, add: String)
    fun errorWithException(msg: String, e: Exception)
    fun errorWithThrowable(msg: String, e: Throwable)
    fun warnWithException(msg: String, e: Exception)
    fun logWithDateAndPath(msg: String, date: Date, path: String)
}
