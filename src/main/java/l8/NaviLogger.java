/*
 * Sends tagged log messages to one shared Logger2 instance, filtering by a minimum level that is
 * read once from an Apollo toggle when the class initialises. Each level method funnels into log,
 * which prefixes the message with a level letter and the tag. Messages below minLogLevel are
 * dropped. Levels are ordered debug 3, info 4, warn 5, error 6.
 */
package l8;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

import java.io.CharArrayWriter;
import java.io.PrintWriter;

import log.Logger2;

public class NaviLogger {

    public static Logger2 logger = com.didi.sdk.logging.LoggerFactory.getLogger("logback",
            "maprouter2");
    public static volatile boolean forceLogEnabled = false;

    public static final String LOG_LEVEL_APOLLO_KEY = "maprouterv2_bamai_log_level";
    public static final int LOG_LEVEL_DEBUG_VALUE = 3;
    public static final int LOG_LEVEL_INFO_VALUE = 4;
    public static final int LOG_LEVEL_WARN_VALUE = 5;
    public static final int LOG_LEVEL_ERROR_VALUE = 6;
    /**
     * Threshold compared against each message level; it defaults to info, so debug output is off
     * unless Apollo lowers it.
     */
    public static int minLogLevel = LOG_LEVEL_INFO_VALUE;
    // 从Apollo读取最低日志级别
    static {
        // Runs once at class load; when the toggle allows, the experiment's level parameter
        // replaces the default, so for example level 5 suppresses info and debug while keeping
        // warn and error.
        IToggle toggle = Apollo.getToggle(LOG_LEVEL_APOLLO_KEY);
        if (toggle.allow()) {
            IExperiment experiment = toggle.getExperiment();
            minLogLevel = experiment.getParam("level", LOG_LEVEL_INFO_VALUE);
        } else {
            minLogLevel = LOG_LEVEL_INFO_VALUE;
        }
    }

    public static void setForceLog(boolean force) {
        forceLogEnabled = force;
    }

    public static void logInfo(String tag, String msg) {
        log(LOG_LEVEL_INFO_VALUE, tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        log(LOG_LEVEL_DEBUG_VALUE, tag, msg);
    }

    public static void logError(String tag, String msg) {
        log(LOG_LEVEL_ERROR_VALUE, tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        log(LOG_LEVEL_WARN_VALUE, tag, msg);
    }

    /**
     * The message is written first and the stack trace is printed into the same buffer, so the
     * logged text is the message followed directly by the trace; a null message is appended as the
     * text "null" by Writer.append.
     */
    public static void logError(String tag, Throwable throwable) {
        CharArrayWriter writer = new CharArrayWriter();
        writer.append(throwable.getMessage());
        PrintWriter pw = new PrintWriter(writer);
        throwable.printStackTrace(pw);
        pw.close();
        log(LOG_LEVEL_ERROR_VALUE, tag, writer.toString());
    }

    /**
     * A level outside 3 to 6 matches no case and is silently dropped; a known level is emitted
     * only when logLevel >= minLogLevel, formatted like "I/[tag] : msg".
     */
    public static void log(int logLevel, String tag, String msg) {
        switch (logLevel) {
        case LOG_LEVEL_INFO_VALUE:
            if (logLevel >= minLogLevel) {
                logger.info("I/[" + tag + "] : " + msg);
            }
            break;
        case LOG_LEVEL_DEBUG_VALUE:
            if (logLevel >= minLogLevel) {
                logger.debug("D/[" + tag + "] : " + msg);
            }

            break;
        case LOG_LEVEL_ERROR_VALUE:
            if (logLevel >= minLogLevel) {
                logger.error("E/[" + tag + "] : " + msg);
            }

            break;
        case LOG_LEVEL_WARN_VALUE:
            if (logLevel >= minLogLevel) {
                logger.warn("W/[" + tag + "] : " + msg);
            }

            break;
        }
    }
}
