package com.didi.sdk.logging;

import logging.Logger;
import logging.Logger2;

/**
 * Hands out the app's named loggers.
 */
public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static Logger getLogger(String name) {
        return new Logger(name);
    }

    /**
     * A leveled logger for that tag; every backend name (such as "logback") writes to the Android
     * log here.
     */
    public static Logger2 getLogger(String backend, String tag) {
        return new Logger2(tag);
    }
}
