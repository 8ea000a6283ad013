/*
 * Implements Logger by sending every message to LogUtil2 under one tag, "视频缓存-" followed by the
 * constructor tag. Formatted variants fill "{}" placeholders by plain string replacement.
 * Exception variants append the exception's toString, so stack traces are not logged.
 */
package video.cache

import app.poi.LogUtil2
import java.util.Date
import kotlin.jvm.JvmStatic

class VideoLogger(tag: String): Logger {

    private var prefix = "视频缓存-$tag";

    companion object {
        @JvmStatic
        fun create(tag: String): VideoLogger {
            return VideoLogger(tag);
        }
    }

    override fun debug(msg: String) {
        LogUtil2.debug(prefix,msg);
    }

    override fun error(msg: String) {
        LogUtil2.error(prefix,msg);
    }

    override fun info(msg: String) {
        LogUtil2.info(prefix,msg);
    }

    /**
     * Every "{}" gets the same value: "a {} b {}" with "x" becomes "a x b x". Logged at warn
     * level.
     */
    override fun logFormatted(msg: String, add: String) {
        LogUtil2.warn(prefix,msg.replace("{}",add));
    }

    override fun errorWithException(msg: String, e: Exception) {
        // toString of an exception gives its class name and message only.
        LogUtil2.error(prefix,msg +" Exception:" +e);
    }

    override fun errorWithThrowable(msg: String, e: Throwable) {
        LogUtil2.error(prefix,msg +" Throwable:" +e);
    }

    override fun warnWithException(msg: String, e: Exception) {
        LogUtil2.warn(prefix,msg +" Exception:" +e);
    }

    override fun warn(msg: String) {

        LogUtil2.warn(prefix,msg);
    }

    /**
     * Any placeholder after the second one also receives the path.
     */
    override fun logWithDateAndPath(msg: String, date: Date, path: String) {
        // The first placeholder takes the date, the next one the path
        LogUtil2.warn(prefix,msg.replaceFirst("{}",date.toString()).replace("{}",path));
    }


}
