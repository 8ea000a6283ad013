/*
 * Filters speech-module messages by level and writes them to a "logback" Logger2. Each of debug,
 * info, warn and error drops its message only when the shared static logLevel is above that
 * method's Android level and isLoggable reports DEBUG off for logTag. Otherwise it builds a
 * "logTag|context" prefix and passes it to a print method, which joins prefix and message with a
 * tab.
 */
package df0;

import android.util.Log;

import com.didi.sdk.logging.LoggerFactory;

import logging.Logger2;

public class SpeechLogger {

    public static String logTag = "speech";
    public static final String DEFAULT_TAG = "speech";
    /**
     * Three is Log.DEBUG, so by default only verbose-level output would be filtered.
     */
    public static int logLevel = 3;

    public static Logger2 logger = LoggerFactory.getLogger("logback", DEFAULT_TAG);

    public static void info(String str) {
        // Example: with logLevel 5 (Log.WARN), 5 > 4 holds, so info is dropped unless isLoggable
        // enables DEBUG for the tag.
        if (logLevel > Log.INFO && !Log.isLoggable(logTag, Log.DEBUG)) {
            return;
        } else {
            printInfo(logTag + "|" + getContext(), str);
        }
    }

    public static void setLogLevel(int logLevel) {
        SpeechLogger.logLevel = logLevel;
    }

    public static void printDebug(String tag, String msg) {
        logger.debug(tag + "\t" + msg);
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public static void printError(String tag, String msg) {
        logger.error(tag + "\t" + msg);
    }

    public static void printWarn(String tag, String msg) {
        logger.warn(tag + "\t" + msg);
    }

    public static void setLogTag(String logTag) {
        SpeechLogger.logTag = logTag;
    }


    public static void printInfo(String tag, String msg) {
        logger.info(tag + "\t" + msg);
    }


    /**
     * Always empty, so prefixes read like "speech|".
     */
    public static String getContext() {
        return "";
    }

    public static void warn(String msg) {
        if (logLevel > Log.WARN && !Log.isLoggable(logTag, Log.DEBUG)) {
            return;
        }
        printWarn(logTag + "|" + getContext(), msg);
    }


    /**
     * Debug级别日志
     */
    @SuppressWarnings("WeakerAccess")
    public static void debug(String msg) {
        if (logLevel > Log.DEBUG && !Log.isLoggable(logTag, Log.DEBUG)) {
            return;
        }
        printDebug(logTag + "|" + getContext(), msg);
    }

    public static void error(String msg) {
        if (logLevel > Log.ERROR && !Log.isLoggable(logTag, Log.DEBUG)) {
            return;
        }
        printError(logTag + "|" + getContext(), msg);
    }
}
